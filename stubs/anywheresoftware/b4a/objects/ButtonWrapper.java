package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** Stand-in for B4A's Button. */
public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button createView(Context context) {
        Button b = new Button(context);
        // no raised elevation, so that the labels laid over buttons stay on top of them
        b.setStateListAnimator(null);
        b.setAllCaps(false);
        return b;
    }
}
