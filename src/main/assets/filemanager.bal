Panel panelfiles . 0 0 320 64
Button buttonback panelfiles 0 0 64 64 color=#FF2E7D32
Button buttonopen panelfiles 128 0 64 64 color=#FF2E7D32
Button buttonshare panelfiles 192 0 64 64 color=#FF2E7D32
Button buttondelete panelfiles 256 0 64 64 color=#FF2E7D32
Label lbl_buttonback panelfiles 0 0 64 56 textColor=#FFFFFFFF textSize=10 gravity=81
Label lbl_buttonopen panelfiles 128 0 64 56 textColor=#FFFFFFFF textSize=10 gravity=81
Label lbl_buttonshare panelfiles 192 0 64 56 textColor=#FFFFFFFF textSize=10 gravity=81
Label lbl_buttondelete panelfiles 256 0 64 56 textColor=#FFFFFFFF textSize=10 gravity=81
ListView imglistview1 . 0 64 320 416
