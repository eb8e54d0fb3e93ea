package terrace.option;

import java.util.Vector;

import nethome.doc.Document;

/**
 * One selectable option; equality and identity go by getId.
 */
public interface OptionItem {

    /**
     * 初期化
     */
    public void init();

    /**
     * 初期化
     */
    public void init(Document doc);

    /**
     * オプション項目名取得
     * @return String
     */
    public String getName();


    /**
     * オプション項目idを取得する
     * @return int
     */
    public int getId();

    /**
     * グループIDを取得する
     * @return int
     */
    public int getGroupId();

    /**
     * グループIDをセットする
     * @param groupId int
     */
    public void setGroupId(int groupId);

    /**
     * ３Dカラーを設定する
     * @param color int
     */
    public void setBodyColor(int color);


    /**
     * ３Dカラーを取得する
     * @return int
     */
    public int getBodyColor();

    /**
     * changeプロパティにセットする
     * @param b boolean
     */
    public void setChanged(boolean b);

    /**
     * changeプロパティを取得する
     * @return boolean
     */
    public boolean isChanged();

    /**
     * 選択状態チェックを行う
     * @param doc Document
     * @return int
     */
    public int getSelectionState(Document doc);


    /**
     * 複合可能なオプションであるかまたは所定のオプションと複合可能かチェックする
     * @param item OptionItem
     * @param isAll boolean
     * @return boolean
     */
    public boolean canCombine(OptionItem item, boolean isAll);

    /**
     * 複合可能なオプションであるかチェックする
     * @param isAll boolean
     * @return boolean
     */
    public boolean canCombine(boolean isAll);

    /**
     * 解除可能なオプションであるか、または所定のオプションと解除可能かをチェックする
     * @param item OptionItem
     * @param isAll boolean
     * @return boolean
     */
    public boolean canRemove(OptionItem item, boolean isAll);


    /**
     * 表示可能かを返す
     * @return boolean
     */
    public boolean isVisible();


    /**
     * オプション項目を更新する
     * @param optionItem OptionItem
     */
    public void update(OptionItem optionItem);

    /**
     * オプション項目を複製する
     * @return OptionItem
     */
    public OptionItem copy();


    /**
     * リクエスト用文字列を返す<br>
     * 要求項目 CSV<br>
     * 各項目毎の仕様<br>
     * <ol>
     * <li><b>選択可能かを返す </b><br>
     * 返値：0=選択状態<br>
     * 1=非選択状態<br>
     * 2=制約満たし
     * <li><b>グループ選択 </b><br>
     * 返値：
     * <p>
     * 例：0<br>
     * グループ化していないオプションの戻り値は0になるようにする。
     * </p>
     * <li> <b>色指定</b>
     * <p>
     * 例：0<br>
     * ３Ｄレベルのカラー<br>
     * <br>例：1<br>
     * 円<br>
     * <br>例：2<br>
     * 角<br>
     * <br>例：3<br>
     * 柱<br>
     * </p>
     * <li><b>固定数量</b>
     * <p>
     * 例：10000<br>
     * 単位分の個数。
     * </p>
     * <li><b>リクエスト数量</b>
     * <p>
     * 例：200<br>
     * リクエスト数量。<br>
     * 0~。<br>
     * </p>
     * <li><b>色指定2</b>
     * <p>
     * 例：0<br>
     * ２Ｄレベルのカラー<br>
     * </p>
     * <li><b>拡張項目1</b>
     * <p>
     * 例：0<br>
     * サイズ<br>
     * </p>
     * <li><b>拡張項目1項目数</b>
     * <p>
     * 例：0<br>
     * サイズ等の項目数<br>
     * </p>
     * </ol>
     *
     * @param paramVec Vector
     * @param doc Document
     */
    public void toParameter(Vector paramVec, Document doc);


    /**
     * パラメータから引き戻す
     * @param param String[]
     * @return boolean
     */
    public boolean load(String[] param);


}
