package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's StateListDrawable wrapper: a drawable per view state, the catch-all last. */
public class StateListDrawable extends AbsObjectWrapper<Drawable> {
    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    /**
     * B4A also has AddState2 for several states at once, which this stub does not.
     */
    public void AddState(int state, Drawable drawable) {
        ((android.graphics.drawable.StateListDrawable) getObject()).addState(new int[] {state}, drawable);
    }

    public void AddCatchAllState(Drawable drawable) {
        ((android.graphics.drawable.StateListDrawable) getObject()).addState(new int[0], drawable);
    }
}
