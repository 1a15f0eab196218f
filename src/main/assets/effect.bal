Panel paneltoolbar . 0 0 320 64
Label labelfocus paneltoolbar 64 0 64 64 color=#40FFFFFF
Button buttonback paneltoolbar 0 0 64 64
Button buttonbrush paneltoolbar 64 0 64 64
Button buttoneraser paneltoolbar 128 0 64 64
Button buttonblur paneltoolbar 192 0 64 64
Button buttonsave paneltoolbar 256 0 64 64
Label lbl_buttonback paneltoolbar 0 0 64 56 textColor=#FFFFFFFF textSize=10 gravity=81
Label lbl_buttonbrush paneltoolbar 64 0 64 56 textColor=#FFFFFFFF textSize=10 gravity=81
Label lbl_buttoneraser paneltoolbar 128 0 64 56 textColor=#FFFFFFFF textSize=10 gravity=81
Label lbl_buttonblur paneltoolbar 192 0 64 56 textColor=#FFFFFFFF textSize=10 gravity=81
Label lbl_buttonsave paneltoolbar 256 0 64 56 textColor=#FFFFFFFF textSize=10 gravity=81
Panel paneloption . 0 64 320 64
Label labeloption paneloption 16 16 60 32 textColor=#FFFFFFFF
Label lblseekbar paneloption 76 16 212 32
Panel panelimage . 0 128 320 352
ImageView imglayer panelimage 0 0 320 352
ImageView imgbrush panelimage 0 0 320 352
Panel panelbrushsize . 0 128 320 352
