package terrace.option;

import java.util.Vector;

import nethome.doc.Document;

/**
 * Base for options with a colour and a quantity; subclasses supply the selectable colours and the
 * name lookups.
 */
public abstract class OptionItemBaseColorQuantity implements OptionItemColorQuantity, OptionItem {

    private int mOptionId;

    public OptionItemBaseColorQuantity() {
        // init runs from the constructor and calls getSelectableColors, so subclasses must answer
        // that before their own fields are set; an empty colour array throws here.
        init();
    }

    public OptionItemBaseColorQuantity(int optionId) {
        // init runs before mOptionId is set, so a rejection message printed during init shows the
        // name for id 0.
        init();
        mOptionId = optionId;
    }


    public int getOptionId() {
        return mOptionId;
    }

    /**
     * コピーコンストラクタ
     */
    public OptionItemBaseColorQuantity(OptionItemBaseColorQuantity base) {
        // The copy constructor skips init; every field comes from base.
        copy(base);
    }

    /**
     * 属性をコピーする
     * @param base OptionItemBaseColorQuantity
     */
    public void copy(OptionItemBaseColorQuantity base) {
        mOptionId = base.mOptionId;
        mQuantity = base.mQuantity;
        mColor = base.mColor;
        mGroupId = base.mGroupId;
        // The changed flag is copied too, so a copy of a modified item also counts as modified.
        mIsChanged = base.mIsChanged;
        mBodyColor = base.mBodyColor;
    }

    /**
     * 初期化する
     */
    public void init() {
        int[] colors = getSelectableColors();
        // 初期化
        setQuantity(1);
    	// The default colour is the first entry of getSelectableColors.
    	setColor(colors[0]);
    }


    /**
     * changeプロパティにセットする
     * @param b boolean
     */
    public void setChanged(boolean b) {
        mIsChanged = b;
    }


    /**
     * @return int
     */
    public int getId() {
        return getOptionId();
    }

    /**
     * @return boolean
     */
    public boolean isChanged() {
        return mIsChanged;
    }


    /**
     * オプション項目名を返す
     * @return String
     */
    public String getName() {
        return getOptionConstantsNameById(getId());
    }

    /**
     * 数量判定
     * @param quantity int
     * @return boolean
     */
    public boolean canSetQuantity(int quantity) {
    	// Quantities below 1, including 0 and negatives, are rejected.
    	if(quantity >= 1){
    		return true;
    	}else{
    		return false;
    	}

    }

    /**
     * 数量を設定する
     * @param quantity int
     */
    public void setQuantity(int quantity) {
    	// Setting the same value returns early without marking the item changed.
    	if(getQuantity() == quantity){
    		return;
    	}
    	if (canSetQuantity(quantity)) {
            if (mQuantity != quantity) {
                setChanged(true);
            }
            mQuantity = quantity;
        } else {
            // A rejected value is only logged, and the old quantity stays.
            System.out.println(getOptionConstantsNameById(getOptionId())+"\u306b\u306f\u4e0d\u6b63\u306a\u6570\u91cf\uff1a" + quantity);
        }
    }

    /**
     * 数量を取得する
     * @return int
     */
    public int getQuantity() {
        return mQuantity;
    }

    /**
     * 色を設定可能か
     * @param color int
     * @return boolean
     */
    public boolean canSetColor(int color) {
        int[] colors = getSelectableColors();
        for (int i = 0; i < colors.length; i++) {
            // Only colours found in getSelectableColors are accepted.
            if (color == colors[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * 色を設定する
     * @param color int
     */
    public void setColor(int color) {
    	if(getColor() == color){
    		return;
    	}
        if (canSetColor(color)) {
            if (mColor != color) {
            	setChanged(true);
            }
            mColor = color;
        } else {
            System.out.println(getOptionConstantsNameById(getOptionId())+"\u306b\u306f\u4e0d\u6b63\u306a\u8272\uff1a" + color);
        }
    }

    /**
     * 色を取得する
     * @return int
     */
    public int getColor() {
        return mColor;
    }


    /**
     * 選択可能な色リストを返す
     * @return String[]
     */
    public String[] getSelectableColorStrings() {
        int[] colors = getSelectableColors();
        String[] strColors = new String[colors.length];

        for (int i = 0; i < colors.length; i++) {
            strColors[i] = getColorNameById(colors[i]);
        }
        return strColors;
    }

    /**
     * 選択可能な色リストを返す
     * @return int[]
     */
    public abstract int[] getSelectableColors();


    /**
     * 色Nameを返す
     * @param color int
     * @return String
     */
    protected abstract String getColorNameById(int color);

    /**
     * OptionIdから名称を返す
     * @param optionId int
     * @return String
     */
    protected abstract String getOptionConstantsNameById(int optionId);

    /**
     * グループIDを取得する
     * @return int
     */
    public int getGroupId() {
        return mGroupId;
    }

    /**
     * グループIDをセットする
     * @param groupId int
     */
    public void setGroupId(int groupId) {
        mGroupId = groupId;
    }

    /**
     * ３Dカラーを設定する
     * @param color int
     */
    public void setBodyColor(int color) {
        // Unlike the colour and quantity setters, any body colour is accepted without validation.
        if (mBodyColor != color) {
            setChanged(true);
        }
        mBodyColor = color;
    }


    /**
     * ３Dカラーを取得する
     * @return int
     */
    public int getBodyColor() {
        return mBodyColor;
    }

    /**
     * 選択状態チェックを行う
     * @param doc Document
     * @return int
     */
    public int getSelectionState(Document doc) {
        // Always reports selected; subclasses override this for real checks.
        return OptionConstants.DEF_SELECT_YES;
    }


    /**
     * 複合可能なオプションであるかまたは所定のオプションと複合可能かチェックする
     * @param item OptionItem
     * @param isAll boolean
     * @return boolean
     */
    public boolean canCombine(OptionItem item, boolean isAll) {
        return true;
    }

    /**
     * 複合可能なオプションであるかチェックする
     * @param isAll boolean
     * @return boolean
     */
    public boolean canCombine(boolean isAll) {
        return true;
    }


    /**
     * 解除可能なオプションであるか、または所定のオプションと解除可能かをチェックする
     * @param item OptionItem
     * @param isAll boolean
     * @return boolean
     */

    public boolean canRemove(OptionItem item, boolean isAll) {
        return true;
    }

    /**
     * オプション項目を更新する
     * @param optionItem OptionItem
     */
    public void update(OptionItem optionItem) {
    }

    /**
     * オプション項目を複製する
     * @return OptionItem
     */
    public abstract OptionItem copy();

    /**
     * パラメータに再構築する
     * @return String
     */
    public String toString() {
        // Example: id 5, group 0, colour 2, quantity 3 gives "5,0,2,3".
        StringBuffer buffer = new StringBuffer(String.valueOf(getId()));
        buffer.append(OptionConstants.DEF_SEPATETOR);
        buffer.append(String.valueOf(getGroupId()));
        buffer.append(OptionConstants.DEF_SEPATETOR);
        buffer.append(String.valueOf(getColor()));
        buffer.append(OptionConstants.DEF_SEPATETOR);
        buffer.append(String.valueOf(getQuantity()));
        return buffer.toString();
    }

    /**
     * オプティンIDで判定する
     * @param obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        // Equality uses only the id, so two items with different colour or quantity compare equal;
        // hashCode uses the id too.
        if (this == obj) {
            return true;
        } else if (obj instanceof OptionItem) {
            if (((OptionItem)obj).getId() == getId()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        return getId();
    }

    /**
     * リクエスト用文字列に変換する
     * @param paramVec Vector
     * @param doc Document
     */
    public abstract void toParameter(Vector paramVec, Document doc);


    /**
     * パラメータから引き戻す
     * @param values String[]
     * @return boolean
     */
    public boolean load(String[] values) {
        try {

            // values[0] must match this item's id, or nothing is changed; a short array or a
            // non-number is caught and returns false.
            if (getId() != Integer.valueOf(values[0]).intValue()) {
                return false;
            }
            // 他のパラメータもセットする
            setGroupId(0);
            setQuantity(Integer.valueOf(values[2]).intValue());
            setColor(Integer.valueOf(values[5]).intValue());
            return true;
        } catch (Exception e) {
        	e.printStackTrace();
            return false;
        }

    }


    // 数量
    protected int mQuantity;
    // ２Ｄカラー
    protected int mColor;
    // グループＩＤ
    protected int mGroupId;
    // ３Ｄカラー
    protected int mBodyColor;
    // changeプロパティ
    private boolean mIsChanged;
}
