/*
 * Gathers stateless helpers that join strings, numbers and other values. Some build into a fresh
 * StringBuilder, some into one the caller passes in, some use Kotlin's + operator, and a few also
 * write the result with Log.w. Helpers that take a builder change the caller's builder in place,
 * so its contents stay after the call. Helpers that return a StringBuilder leave it open for more
 * appends. Beyond text there are small arithmetic helpers, a reader that turns a Parcel's binder
 * into an IObjectWrapper, a reflection-based property factory and an argument formatter. A null
 * string is joined as the text "null".
 */
package app.text

import android.net.Uri
import android.os.Parcel
import android.util.Log
import androidx.fragment.app.Fragment
import java.util.Arrays
import com.google.android.gms.dynamic.IObjectWrapper
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

object StringUtils {
    /**
     * The Int goes to StringBuilder(int), so it only sets the initial capacity and never appears
     * in the text. The message is str followed by id, e.g. (16, "a", 7, "T") logs "a7" under tag
     * "T".
     */
    fun logWarningFormatted(type: Int, str: String?, id: Int, str2: String?) {
        val stringBuilder = StringBuilder(type)
        stringBuilder.append(str)
        stringBuilder.append(id)
        Log.w(str2, stringBuilder.toString())
    }

    /**
     * Reads one strong binder from the parcel and wraps it with the Stub's asInterface. The parcel
     * is recycled before returning, so the caller must not read from it or reuse it afterwards.
     */
    fun readBinderInterface(token: Parcel): IObjectWrapper? {
        val strongBinder = token.readStrongBinder()
        val binderInterface = IObjectWrapper.Stub.asInterface(strongBinder)
        token.recycle()
        return binderInterface
    }

    /**
     * Both names stay in the caller's builder, and the log line holds the builder's whole content,
     * including anything appended before the call.
     */
    fun appendAndLogWarning(stringBuilder: StringBuilder, aFqName: String?, bFqName: String?, tag: String?) {
        stringBuilder.append(aFqName)
        stringBuilder.append(bFqName)
        Log.w(tag, stringBuilder.toString())
    }

    fun appendWithChar(stringBuilder: StringBuilder, first: String?, char: Char, second: String?) {
        stringBuilder.append(first)
        stringBuilder.append(char)
        stringBuilder.append(second)
    }

    /**
     * Computes (toPos - fromPos) * progress + zero, e.g. toPos 10, fromPos 2, progress 0.5, zero 1
     * gives 8 * 0.5 + 1 = 5.
     */
    fun lerpFloat(toPos: Float, fromPos: Float, progress: Float, zero: Float): Float {
        return ((toPos - fromPos) * progress) + zero
    }

    fun appendWithLong(stringBuilder: StringBuilder, first: String?, long: Long, second: String?) {
        stringBuilder.append(first)
        stringBuilder.append(long)
        stringBuilder.append(second)
    }

    /**
     * Returns the builder's full text, so anything the caller appended earlier comes before the
     * simple name.
     */
    fun appendSimpleName(clazz: Class<*>, stringBuilder: StringBuilder, str: String?): String {
        stringBuilder.append(clazz.simpleName)
        stringBuilder.append(str)
        return stringBuilder.toString()
    }

    fun sumInts(type: Int, str: Int, type2: Int, str2: Int): Int {
        return type + str + type2 + str2
    }

    /**
     * These + joins use Kotlin's nullable String plus, so a null part becomes "null", e.g.
     * concatStringIntString("id=", 3, null) returns "id=3null".
     */
    fun concatStringInt(str: String?, i: Int): String {
        return str + i
    }

    fun concatStringIntString(str: String?, i: Int, str2: String?): String {
        return (str + i) + str2
    }

    fun concatMixedFour(str: String?, i: Int, str2: String?, i2: Int): String {
        return ((str + i) + str2) + i2
    }

    fun concatMixedFive(str: String?, i: Int, str2: String?, i2: Int, str3: String?): String {
        return (((str + i) + str2) + i2) + str3
    }

    fun concatLong(str: String?, j: Long): String {
        return str + j
    }

    /**
     * The Uri and the Fragment are joined through their toString.
     */
    fun concatUri(str: String?, uri: Uri?): String {
        return str + uri
    }

    fun concatFragment(str: String?, fragment: Fragment?, str2: String?): String {
        return (str + fragment) + str2
    }

    @JvmStatic
    fun concatObject(str: String?, obj: Any?): String {
        return str + obj
    }

    /**
     * Integer math: the product is divided with truncation before the add, e.g. (30 * 4) / 100 + 5
     * = 1 + 5 = 6. A product beyond Int range wraps before the division, and recyclerViewWidth 0
     * throws ArithmeticException.
     */
    fun multiplyDivideAdd(xScrollOffset: Int, i: Int, recyclerViewWidth: Int, recyclerViewWidth2: Int): Int {
        return ((xScrollOffset * i) / recyclerViewWidth) + recyclerViewWidth2
    }

    fun concatTwo(str: String?, str2: String?): String {
        return str + str2
    }

    fun concatThree(str: String?, str2: String?, str3: String?): String {
        return (str + str2) + str3
    }

    /**
     * capacity only presizes the builder; the text is str then the Int, e.g. (16, "n", 5) gives
     * "n5".
     */
    fun buildStringWithCapacity(capacity: Int, str: String?, str2: Int): String {
        val stringBuilder = StringBuilder(capacity)
        stringBuilder.append(str)
        stringBuilder.append(str2)
        return stringBuilder.toString()
    }

    fun buildStringFiveParts(capacity: Int, s1: String?, i1: Int, s2: String?, i2: Int): String {
        val stringBuilder = StringBuilder(capacity)
        stringBuilder.append(s1)
        stringBuilder.append(i1)
        stringBuilder.append(s2)
        stringBuilder.append(i2)
        return stringBuilder.toString()
    }

    fun buildStringWithLong(capacity: Int, str: String?, typeArguments: Long): String {
        val stringBuilder = StringBuilder(capacity)
        stringBuilder.append(str)
        stringBuilder.append(typeArguments)
        return stringBuilder.toString()
    }

    fun buildStringWithLongSuffix(capacity: Int, str: String?, typeArguments: Long, str2: String?): String {
        val stringBuilder = StringBuilder(capacity)
        stringBuilder.append(str)
        stringBuilder.append(typeArguments)
        stringBuilder.append(str2)
        return stringBuilder.toString()
    }

    /**
     * Adds intValue to the string's hash before multiplying; the sum and the product wrap on Int
     * overflow and do not throw.
     */
    fun hashMultiply(str: String, intValue: Int, intValue2: Int): Int {
        return (str.hashCode() + intValue) * intValue2
    }

    /**
     * The builder helpers that return a String append to the caller's builder and return its whole
     * content. Earlier text is therefore included, and the builder stays filled after the call.
     */
    @JvmStatic
    fun appendIntToString(stringBuilder: StringBuilder, xScrollOffset: Int, str: String?): String {
        stringBuilder.append(xScrollOffset)
        stringBuilder.append(str)
        return stringBuilder.toString()
    }

    @JvmStatic
    fun appendTwoToString(stringBuilder: StringBuilder, str: String?, str2: String?): String {
        stringBuilder.append(str)
        stringBuilder.append(str2)
        return stringBuilder.toString()
    }

    fun appendThreeToString(
        stringBuilder: StringBuilder,
        str: String?,
        str2: String?,
        str3: String?
    ): String {
        stringBuilder.append(str)
        stringBuilder.append(str2)
        stringBuilder.append(str3)
        return stringBuilder.toString()
    }

    fun appendFourToString(
        stringBuilder: StringBuilder,
        str: String?,
        str2: String?,
        str3: String?,
        str4: String?
    ): String {
        stringBuilder.append(str)
        stringBuilder.append(str2)
        stringBuilder.append(str3)
        stringBuilder.append(str4)
        return stringBuilder.toString()
    }

    @JvmStatic
    fun appendBoolean(stringBuilder: StringBuilder, isForLint: Boolean, str: String?): String {
        stringBuilder.append(isForLint)
        stringBuilder.append(str)
        return stringBuilder.toString()
    }

    /**
     * Returns the builder instead of its text, so callers can keep appending before calling
     * toString.
     */
    fun buildStringInt(
        str: String?,
        typeArgumentCount: Int,
        str2: String?
    ): StringBuilder {
        val stringBuilder = StringBuilder()
        stringBuilder.append(str)
        stringBuilder.append(typeArgumentCount)
        stringBuilder.append(str2)
        return stringBuilder
    }

    /**
     * The log line shows all builder content, not just the three parts appended here.
     */
    fun appendThreeAndLog(
        stringBuilder: StringBuilder,
        str: String?,
        str2: String?,
        str3: String?,
        tag: String?
    ) {
        stringBuilder.append(str)
        stringBuilder.append(str2)
        stringBuilder.append(str3)
        Log.w(tag, stringBuilder.toString())
    }

    fun appendFourParts(
        stringBuilder: StringBuilder,
        str: String?,
        str2: String?,
        str3: String?,
        str4: String?
    ) {
        stringBuilder.append(str)
        stringBuilder.append(str2)
        stringBuilder.append(str3)
        stringBuilder.append(str4)
    }

    fun buildString2(str: String?, str2: String?): StringBuilder {
        val stringBuilder = StringBuilder()
        stringBuilder.append(str)
        stringBuilder.append(str2)
        return stringBuilder
    }

    fun buildString3(str: String?, str2: String?, str3: String?): StringBuilder {
        val stringBuilder = StringBuilder()
        stringBuilder.append(str)
        stringBuilder.append(str2)
        stringBuilder.append(str3)
        return stringBuilder
    }

    /**
     * Builds a PropertyReference1Impl from the class, property name and JVM signature, passing
     * paramsCount through unchanged. Reflection.property1 then turns it into a KProperty1 that can
     * read that property reflectively.
     */
    fun creat_properties(kClass: Class<*>, name: String, signature: String, paramsCount: Int): KProperty1<*, *> {
        return Reflection.property1(PropertyReference1Impl(kClass, name, signature, paramsCount))
    }

    /**
     * Arrays.copyOf trims args to size or pads them with nulls, then spreads them into
     * String.format, e.g. args ["a","b","c"], size 2 and format "%s-%s" give "a-b". A mismatched
     * format throws an IllegalFormatException.
     */
    @JvmStatic
    fun formatArgs(
        args: Array<*>,
        size: Int,
        format: String,
        params: String?
    ): String {
        return format.format(*Arrays.copyOf(args, size))
    }

    fun newBuilderWithChar(char: Char): StringBuilder {
        val stringBuilder = StringBuilder()
        stringBuilder.append(char)
        return stringBuilder
    }

    /**
     * xScrollOffset is only the builder's initial capacity; the text holds str, i, str2 and
     * typeArgumentCount in that order.
     */
    fun newBuilderFiveParts(
        xScrollOffset: Int,
        str: String?,
        i: Int,
        str2: String?,
        typeArgumentCount: Int
    ): StringBuilder {
        val stringBuilder = StringBuilder(xScrollOffset)
        stringBuilder.append(str)
        stringBuilder.append(i)
        stringBuilder.append(str2)
        stringBuilder.append(typeArgumentCount)
        return stringBuilder
    }

    fun newBuilderWithLong(
        capacity: Int,
        str: String?,
        typeArguments: Long,
        str2: String?
    ): StringBuilder {
        val stringBuilder = StringBuilder(capacity)
        stringBuilder.append(str)
        stringBuilder.append(typeArguments)
        stringBuilder.append(str2)
        return stringBuilder
    }

    @JvmStatic
    fun newBuilderFromString(str: String?): StringBuilder {
        val stringBuilder = StringBuilder()
        stringBuilder.append(str)
        return stringBuilder
    }
}
