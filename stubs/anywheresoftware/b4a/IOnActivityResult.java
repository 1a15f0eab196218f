package anywheresoftware.b4a;

import android.content.Intent;

/** Stand-in for B4A's IOnActivityResult: receives the result of an activity started for a result. */
public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent data);
}
