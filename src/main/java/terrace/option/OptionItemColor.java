package terrace.option;

public interface OptionItemColor extends OptionItem {

    /**
     * 表示用の色名配列を返す
     * @return String[]
     */
    public String[] getSelectableColorStrings();


    /**
     * 色を取得する
     * @return int
     */
    public int getColor();

    /**
     * 色を設定する
     * @param color int
     */
    public void setColor(int color);

    /**
     * 色を設定可能か判定する
     * @param color int
     * @return boolean
     */
    public boolean canSetColor(int color);
}
