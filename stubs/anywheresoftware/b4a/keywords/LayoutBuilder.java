package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Stand-in for B4A's layout loader. A layout is the text asset "name.bal", one view a line:
 * "Type name parent left top width height [options]", bounds in dip and parent "." for the view that
 * loads it. Options: hidden, color=#AARRGGBB, textColor=#AARRGGBB, textSize=sp, gravity=Android gravity. Each view is bound to the module's _name field and hooked to the subs that exist, then the
 * designer script LS_name lays them out.
 */
public class LayoutBuilder {
    private static double scaleRate;
    private static int screenWidth, screenHeight;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by 1 + rate * (the screen's size against a 320 x 480 dip screen, less 1). */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * ((screenWidth + screenHeight) / Common.Density / 800.0 - 1);
        for (ViewWrapperAndAnchor v : views.values())
            v.vw.SetLayout((int) (v.vw.getLeft() * f), (int) (v.vw.getTop() * f), (int) (v.vw.getWidth() * f),
                    (int) (v.vw.getHeight() * f));
    }

    public static void loadLayout(String name, BA ba, BALayout parent) throws Exception {
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        BufferedReader in = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(name + ".bal")));
        for (String line; (line = in.readLine()) != null;) {
            String[] t = line.trim().split("\\s+");
            if (t.length < 7)
                continue;
            ViewWrapper<?> vw = t[0].equals("Panel") ? new PanelWrapper() : t[0].equals("Button") ? new ButtonWrapper()
                    : t[0].equals("Label") ? new LabelWrapper() : t[0].equals("ListView") ? new ListViewWrapper() : new ImageViewWrapper();
            vw.Initialize(ba, t[1]);
            BALayout p = t[2].equals(".") ? parent : (BALayout) views.get(t[2]).vw.getObject();
            p.addView(vw.getObject(), new BALayout.LayoutParams(Common.DipToCurrent(Integer.parseInt(t[3])),
                    Common.DipToCurrent(Integer.parseInt(t[4])), Common.DipToCurrent(Integer.parseInt(t[5])),
                    Common.DipToCurrent(Integer.parseInt(t[6]))));
            for (int i = 7; i < t.length; i++) {
                String value = t[i].substring(t[i].indexOf('=') + 1);
                if (t[i].equals("hidden"))
                    vw.setVisible(false);
                else if (t[i].startsWith("color="))
                    vw.setColor(Color.parseColor(value));
                else if (t[i].startsWith("textColor="))
                    ((TextView) vw.getObject()).setTextColor(Color.parseColor(value));
                else if (t[i].startsWith("textSize="))
                    ((TextView) vw.getObject()).setTextSize(Float.parseFloat(value));
                else if (t[i].startsWith("gravity="))
                    ((TextView) vw.getObject()).setGravity(Integer.parseInt(value));
            }
            views.put(t[1], new ViewWrapperAndAnchor(vw));
            try {
                Field f = ba.activity.getClass().getField("_" + t[1]);
                f.set(Modifier.isStatic(f.getModifiers()) ? null : ba.activity, vw);
            } catch (NoSuchFieldException e) {
                // a view that the code never reads, such as a bar behind buttons
            }
        }
        in.close();
        screenWidth = parent.getLayoutParams().width;
        screenHeight = parent.getLayoutParams().height;
        LayoutValues lv = Common.GetDeviceLayoutValues(ba);
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class,
                        int.class, int.class, float.class)
                .invoke(null, ba, parent, lv, new HashMap<Object, Object>(), views, screenWidth, screenHeight, lv.Scale);
    }
}
