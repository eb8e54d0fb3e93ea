/*
 * Holds selection-state codes 0, 1 and 2 and the comma field separator used by option items. The
 * protected constructor prevents instantiation except by subclasses or within the package.
 */
package terrace.option;

public class OptionConstants {
    /**
     * 選択
     */
    public static final int DEF_SELECT_YES = 0;
    /**
     * 非選択
     */
    public static final int DEF_SELECT_NO = 1;
    /**
     * 選択条件構築
     */
    public static final int DEF_SELECT_COND = 2;

    /**
     * options.DEF_SEPATETOR
     */
    public static final String DEF_SEPATETOR = ",";


    /**
     * Constants
     */
    protected OptionConstants() {
    }
}
