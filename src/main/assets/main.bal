Panel paneltop . 0 0 320 56
ImageView imgicon paneltop 12 8 40 40
Label labeltitle paneltop 60 0 260 56 textColor=#FFFFFFFF textSize=20
Button buttonfiles paneltop 256 0 56 56
Label lbl_buttonfiles paneltop 256 0 56 48 textColor=#FFFFFFFF textSize=10 gravity=81
Button buttoniap paneltop 200 0 56 56
Label lbl_buttoniap paneltop 200 0 56 48 textColor=#FFFFFFFF textSize=10 gravity=81
Panel panelmode1 . 16 72 288 188
ImageView imgmode1 panelmode1 0 0 288 188
Label lblbg1 panelmode1 0 0 288 188 hidden color=#60FFFFFF
Label lblmode1 panelmode1 16 16 288 40 textSize=24
ImageView imggo1 panelmode1 232 16 40 40
Panel panelmode2 . 16 276 288 188
ImageView imgmode2 panelmode2 0 0 288 188
Label lblbg2 panelmode2 0 0 288 188 hidden color=#60FFFFFF
Label lblmode2 panelmode2 16 16 288 40 textSize=24
ImageView imggo2 panelmode2 232 16 40 40
