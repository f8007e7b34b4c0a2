#!/usr/bin/env bash
# Makes R.java (for the app's package, for every other package that the code imports R from,
# and for each library that reads its own R) and the resource APK, with Debian's aapt v1 against
# the framework resources of android-framework-res. Writes the test config that tells
# Robolectric where the manifest and the resource APK are.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
top=$(cd "$here/.." && pwd)
target="$here/target"
aars="$top/android-libs/target/aar"
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen" "$target/generated-test-resources/com/android/tools"

# The app's own packages that import an R.
own="app:app.billing:app.billing.ui:app.billingui:app.core.purchase:app.lib.billingui:app.lib.dialogs:com.elvalia.billinguilib:com.elvalia.dialogslib:com.elvalia.videodownloaderlib:androidx.databinding.library"

res_args=(-S "$top/src/main/res")
libs=""
# With aapt v1 the first -S wins: Material goes before the AndroidX libraries that it overrides.
for d in "$aars"/material-* $(ls -d "$aars"/* | grep -v '/material-'); do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    libs="$libs:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" \
  "${res_args[@]}" \
  --extra-packages "$own$libs"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.elvalia.videodownloader
PROPS
