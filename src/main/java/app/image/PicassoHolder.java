/*
 * Holds one shared Picasso instance in a mutable static field, null until assigned.
 */
package app.image;

import com.squareup.picasso.Picasso;

public final class PicassoHolder {
    public static Picasso picasso;
}
