package terrace.option;

public interface OptionItemQuantity extends OptionItem {
    /**
     * 数量を取得する
     * @return int
     */
    public int getQuantity();


    /**
     * 数量を設定する
     * @param quantity int
     */
    public void setQuantity(int quantity);

    /**
     * 数量を設定可能か判定する
     * @param quantity int
     * @return boolean
     */
    public boolean canSetQuantity(int quantity);

}
