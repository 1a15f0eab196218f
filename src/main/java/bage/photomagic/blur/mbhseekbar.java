/*
 * Builds a horizontal seek bar from two panels: a transparent background panel whose canvas holds
 * the track line, and a square button panel that slides along it. _initialize must run first. It
 * creates both views, paints the button bitmaps for the disabled, pressed and normal states, and
 * places the button through _setvalue. Touches on the background move the button and repaint the
 * filled part of the track through _redraw_background. They also call the host module's
 * <eventname>_TouchDown, _TouchUp and _Change subs when those exist. _returnvalue and _setvalue
 * convert between the button's left edge and a value, both using (background width - button width)
 * / maxvalue pixels per unit.
 */
package bage.photomagic.blur;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mbhseekbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded once for the class and then shared by every
     * instance's BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, but runs class_globals every time. Each
     * run resets every field to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bage.photomagic.blur.mbhseekbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", bage.photomagic.blur.mbhseekbar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbbackground = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbbtn = null;
public anywheresoftware.b4a.objects.ActivityWrapper _mbactivity = null;
public String _mbeventname = "";
public Object _mbmodule = null;
public anywheresoftware.b4a.objects.LabelWrapper _mblabel = null;
public double _halfbtnheight = 0;
public boolean _textvisible = false;
public com.AB.ABExtDrawing.ABExtDrawing.ABPaint _bgpaint = null;
public com.AB.ABExtDrawing.ABExtDrawing _mbline = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs_disabled = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs_normal = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs_pressed = null;
public int _linecolor = 0;
public int _btncolor = 0;
public double _radius = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvsmbbackground = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _arearect = null;
public int _maxvalue = 0;
public int _stepvalue = 0;
/**
 * Holds the last value seen during a move, truncated to a whole number, so _Change fires only when
 * the value really changes.
 */
public long _oldvalue = 0L;
public bage.photomagic.blur.main _main = null;
public bage.photomagic.blur.activityfilemanager _activityfilemanager = null;
public bage.photomagic.blur.actimageviewer _actimageviewer = null;
public bage.photomagic.blur.starter _starter = null;
/**
 * Resets all state. _stepvalue starts at 1, so the snap on release rounds to whole values unless
 * it is changed.
 */
public String  _class_globals() throws Exception{
_mbbackground = new anywheresoftware.b4a.objects.PanelWrapper();
_mbbtn = new anywheresoftware.b4a.objects.PanelWrapper();
_mbactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_mbeventname = "";
_mbmodule = new Object();
_mblabel = new anywheresoftware.b4a.objects.LabelWrapper();
_halfbtnheight = 0;
_textvisible = false;
_bgpaint = new com.AB.ABExtDrawing.ABExtDrawing.ABPaint();
_mbline = new com.AB.ABExtDrawing.ABExtDrawing();
_cvs_disabled = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs_normal = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs_pressed = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_linecolor = 0;
_btncolor = 0;
_radius = 0;
_cvsmbbackground = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_arearect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_maxvalue = 0;
_stepvalue = 1;
_oldvalue = 0L;
return "";
}
/**
 * Has an effect only when text is shown; otherwise the label is never initialized and the call
 * does nothing.
 */
public String  _customizetext(int _color,int _textsize,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface) throws Exception{
if (_textvisible==anywheresoftware.b4a.keywords.Common.True) { 
_mblabel.setTypeface(_typeface.getObject());
_mblabel.setTextColor(_color);
_mblabel.setTextSize(_textsize);
 };
return "";
}
/**
 * Shows the disabled bitmap, redraws the track with no filled part, disables the background panel
 * and hides the value label.
 */
public String  _disable() throws Exception{
_mbbtn.SetBackgroundImageNew(_cvs_disabled.getBitmap().getObject());
_redraw_background(anywheresoftware.b4a.keywords.Common.False);
_mbbackground.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_textvisible==anywheresoftware.b4a.keywords.Common.True) { 
_mblabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Undoes _disable: normal bitmap, filled track, enabled panel, visible label.
 */
public String  _enable() throws Exception{
_mbbtn.SetBackgroundImageNew(_cvs_normal.getBitmap().getObject());
_redraw_background(anywheresoftware.b4a.keywords.Common.True);
_mbbackground.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_textvisible==anywheresoftware.b4a.keywords.Common.True) { 
_mblabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _left,int _top,int _width,int _height,double _strokewidth,int _linecolor,int _btncolor,boolean _textvisible,int _startvalue,int _maxvalue) throws Exception{
// Must come before the field assignments below, because innerInitialize runs class_globals, which
// would wipe them.
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
com.AB.ABExtDrawing.ABExtDrawing _mbvalue = null;
com.AB.ABExtDrawing.ABExtDrawing.ABPaint _paint = null;
_mbactivity = _activity;
_mbeventname = _eventname;
_mbmodule = _module;
this._textvisible = _textvisible;
this._maxvalue = _maxvalue;
this._linecolor = _linecolor;
this._btncolor = _btncolor;
// The button is a height×height square, so its radius is half the height. For height 40 the radius
// is 20.
_radius = _height/(double)2;
_mbbackground.Initialize(ba,"mbBackground");
_mbbackground.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_mbbackground.setTag("mbhs");
_mbactivity.AddView(_mbbackground.getObject(),_left,_top,_width,_height);
// Covers the whole background; _redraw_background paints this rectangle before redrawing the
// track.
_arearect.Initialize(0,0,_mbbackground.getWidth(),_mbbackground.getHeight());
_cvsmbbackground.Initialize(_mbbackground.getObject());
// Paint for the track line
_bgpaint.Initialize();
_bgpaint.SetAntiAlias(anywheresoftware.b4a.keywords.Common.True);
_bgpaint.SetStyle(2);
_bgpaint.SetStrokeWidth((float) (_strokewidth));
_bgpaint.SetAlpha(145);
_bgpaint.SetColor(_linecolor);
// The track runs at mid-height from x = radius to width - radius, the range the button centre can
// reach. With width 300 and height 40 it spans 20 to 280.
_mbline.drawLine(_cvsmbbackground,(float) (_radius),(float) (_radius),(float) (_mbbackground.getWidth()-_radius),(float) (_radius),_bgpaint);
_mbbtn.Initialize(ba,"mbBtn");
_mbbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The button starts at the left edge; _setvalue at the end of this method moves it to the start
// value.
_mbbackground.AddView(_mbbtn.getObject(),0,0,_height,_height);
// Button images for the disabled, pressed and normal states
_mbvalue = new com.AB.ABExtDrawing.ABExtDrawing();
_paint = new com.AB.ABExtDrawing.ABExtDrawing.ABPaint();
_paint.Initialize();
_paint.SetAntiAlias(anywheresoftware.b4a.keywords.Common.True);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Disabled look: a faint grey disc filling the square, with a small dot in the button colour
// (radius height/9) at its centre.
_bmp.InitializeMutable(_height,_height);
_cvs_disabled.Initialize2(_bmp.getObject());
_paint.SetStyle(0);
_paint.SetColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(136,136,136));
_paint.SetAlpha(77);
_mbvalue.drawCircle(_cvs_disabled,(float) (_radius),(float) (_radius),(float) (_radius),_paint);
_paint.SetColor(_btncolor);
_paint.SetAlpha(255);
_mbvalue.drawCircle(_cvs_disabled,(float) (_radius),(float) (_radius),(float) (_height/(double)9),_paint);
// Pressed look: a translucent disc, a ring inset by 2dip, and a solid centre dot of radius
// height/6 when no text is shown.
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(_height,_height);
_cvs_pressed.Initialize2(_bmp.getObject());
_paint.SetStyle(0);
_paint.SetColor(_btncolor);
_paint.SetAlpha(154);
_mbvalue.drawCircle(_cvs_pressed,(float) (_radius),(float) (_radius),(float) (_radius),_paint);
_paint.SetStyle(2);
_paint.SetStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
_mbvalue.drawCircle(_cvs_pressed,(float) (_radius),(float) (_radius),(float) (_radius-anywheresoftware.b4a.keywords.Common.DipToCurrent(2)),_paint);
if (_textvisible==anywheresoftware.b4a.keywords.Common.False) { 
_paint.SetAlpha(255);
_paint.SetStyle(0);
_mbvalue.drawCircle(_cvs_pressed,(float) (_radius),(float) (_radius),(float) (_height/(double)6),_paint);
 };
// This canvas is bound to the button view itself, so the normal look is drawn straight onto the
// button. _enable and touch-up later reuse its bitmap as the background image.
_cvs_normal.Initialize(_mbbtn.getObject());
_paint.SetStyle(0);
_paint.SetColor(_btncolor);
_paint.SetAlpha(154);
_mbvalue.drawCircle(_cvs_normal,(float) (_radius),(float) (_radius),(float) (_radius),_paint);
if (_textvisible==anywheresoftware.b4a.keywords.Common.False) { 
_paint.SetAlpha(255);
_mbvalue.drawCircle(_cvs_normal,(float) (_radius),(float) (_radius),(float) (_height/(double)6),_paint);
 };
_mbactivity.Invalidate();
// The label fills the button and is centred both ways. It starts as white, 14, in the default
// typeface.
if (_textvisible==anywheresoftware.b4a.keywords.Common.True) { 
_mblabel.Initialize(ba,"");
_mbbtn.AddView(_mblabel.getObject(),0,0,_mbbtn.getWidth(),_mbbtn.getHeight());
_mblabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_customizetext(anywheresoftware.b4a.keywords.Common.Colors.White,14,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT));
_mblabel.setText(BA.ObjectToCharSequence(_returnvalue()));
 };
_setvalue(_startvalue);
return null;
}
public String  _mbbackground_touch(int _action,float _x,float _y) throws Exception{
// Centres the button under the finger first. The value read in the switch below comes from this
// position, before the clamping further down.
_mbbtn.setLeft((int) (_x-_radius));
switch (BA.switchObjectToInt(_action,android.view.MotionEvent.ACTION_DOWN,android.view.MotionEvent.ACTION_UP)) {
case 0:
_mbbtn.SetBackgroundImageNew(_cvs_pressed.getBitmap().getObject());
 break;
case 1:
_mbbtn.SetBackgroundImageNew(_cvs_normal.getBitmap().getObject());
// Snap to the nearest step on release
_setvalue((int) (anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_returnvalue())/(double)_stepvalue)*_stepvalue));
 break;
}
;
// Keeps the button inside the background. This is needed because the finger may be outside the
// track or near its ends.
if (_mbbtn.getLeft()<0) { 
_mbbtn.setLeft(0);};
if (_mbbtn.getLeft()+_mbbtn.getWidth()>_mbbackground.getWidth()) { 
_mbbtn.setLeft(_mbbackground.getWidth()-_mbbtn.getWidth());};
// Each touch redraws the track in its filled state, whatever was last set through _disable.
_redraw_background(anywheresoftware.b4a.keywords.Common.True);
if (_textvisible==anywheresoftware.b4a.keywords.Common.True) { 
_mblabel.setText(BA.ObjectToCharSequence(_returnvalue()));};
// Events fire after the button and label are updated, so a handler reading the value sees the new
// position.
switch (_action) {
case android.view.MotionEvent.ACTION_DOWN:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mbmodule,_mbeventname+"_TouchDown")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mbmodule,_mbeventname+"_TouchDown");};
 break;
case android.view.MotionEvent.ACTION_UP:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mbmodule,_mbeventname+"_TouchUp")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mbmodule,_mbeventname+"_TouchUp");};
 break;
case android.view.MotionEvent.ACTION_MOVE:
// A change is only reported on a move whose value differs from the last reported value,
// so small drags inside one value stay silent.
if (_oldvalue!=Double.parseDouble(_returnvalue())) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mbmodule,_mbeventname+"_Change")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mbmodule,_mbeventname+"_Change",_returnvalue());};};
// Updated on every move, even when no _Change handler exists.
_oldvalue = (long) (Double.parseDouble(_returnvalue()));
 break;
}
;
return "";
}
public String  _redraw_background(boolean _state) throws Exception{
// Paints the whole area with Colors.Transparent, then redraws the full track at alpha 145.
_cvsmbbackground.DrawRect(_arearect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,0);
_mbbackground.Invalidate();
_bgpaint.SetColor(_linecolor);
_bgpaint.SetAlpha(145);
_mbline.drawLine(_cvsmbbackground,(float) (_radius),(float) (_radius),(float) (_mbbackground.getWidth()-_radius),(float) (_radius),_bgpaint);
if (_state==anywheresoftware.b4a.keywords.Common.True) { 
// Highlight the filled part of the track up to the button
_bgpaint.SetColor(_btncolor);
_bgpaint.SetAlpha(255);
// With text, the fill stops at the button's left edge and is drawn only once that edge has passed
// the track start. Without text, it runs to the button centre (left + radius).
if (_textvisible==anywheresoftware.b4a.keywords.Common.True) { 
if (_mbbtn.getLeft()>_radius) { 
_mbline.drawLine(_cvsmbbackground,(float) (_radius),(float) (_radius),_mbbtn.getLeft(),(float) (_radius),_bgpaint);
 };
 }else {
_mbline.drawLine(_cvsmbbackground,(float) (_radius),(float) (_radius),(float) (_mbbtn.getLeft()+_radius),(float) (_radius),_bgpaint);
 };
 };
return "";
}
public String  _returnvalue() throws Exception{
// Maps the button position onto 0..maxvalue
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_mbbtn.getLeft()/(double)((_mbbackground.getWidth()-_mbbtn.getWidth())/(double)_maxvalue)));
}
public String  _setvalue(int _value) throws Exception{
// The inverse of _returnvalue: 50 × 2.6 = 130 for the example there. The label shows the value
// passed in, not a value recomputed from the position.
_mbbtn.setLeft((int) (anywheresoftware.b4a.keywords.Common.Round(_value*((_mbbackground.getWidth()-_mbbtn.getWidth())/(double)_maxvalue))));
_redraw_background(anywheresoftware.b4a.keywords.Common.True);
if (_textvisible==anywheresoftware.b4a.keywords.Common.True) { 
_mblabel.setText(BA.ObjectToCharSequence(_value));
 };
return "";
}
/**
 * The button and label are children of the background panel, so they are hidden or shown with it.
 */
public String  _visible(boolean _state) throws Exception{
_mbbackground.setVisible(_state);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, but no sub is ever resolved here: every call returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
