package terrace.option;

public interface OptionItemSize extends OptionItem {

    /**
     * 表示用サイズ配列を返す
     * @return String[]
     */
    public String[] getSelectableSizeStrings();

    /**
     * サイズを取得する
     * @return int
     */
    public int getSize();

    /**
     * 定数値の指定のサイズを設定する
     * @param size String
     */
    public void setSize(String size);

    /**
     * 定数値の指定のサイズを設定する
     * @param size int
     */
    public void setSize(int size);

    /**
     * 指定のサイズが設定可能かチェックする
     * @param size int
     * @return boolean
     */
    public boolean canSetSize(int size);

    /**
     * 指定のサイズが設定可能かチェックする
     * @param size String
     * @return boolean
     */
    public boolean canSetSize(String size);


}
