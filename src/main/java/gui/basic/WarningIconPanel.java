/*
 * Gives the IconPanel hooks for the warning icon: a black full-width exclamation mark on a yellow
 * background.
 */
package gui.basic;

import java.awt.Color;

// ウォーニングアイコンパネルクラス
class WarningIconPanel extends IconPanel
{

    // 関数
    //------------------------------------------------------
    // アイコン背景色を返す
    protected Color getIconBackgroundColor()
    {
        return Color.yellow;
    }

    // アイコン記号を返す
    protected String getSymbol()
    {
        return "！";
    }

    // アイコン記号の文字色を返す
    protected Color getSymbolColor()
    {
        return Color.black;
    }

}
