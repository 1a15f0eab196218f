Panel paneltopresult . 0 0 320 64
Button buttonback2 paneltopresult 0 0 64 64
Button buttonhome paneltopresult 64 0 64 64
Button buttonshare paneltopresult 256 0 64 64
Label lblresult . 0 208 320 64 textColor=#FFFFFFFF textSize=24 gravity=17
