package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Stand-in for B4A's ImageView. The bitmap is the view's background, stretched to the view, so that
 * getBitmap returns both the bitmap set here and the one a Canvas on this view draws into.
 */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(Context context) {
        return new ImageView(context);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public Bitmap getBitmap() {
        return ((BitmapDrawable) getObject().getBackground()).getBitmap();
    }
}
