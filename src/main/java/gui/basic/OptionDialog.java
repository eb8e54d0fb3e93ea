/*
 * Shows a dialog that is modal unless a constructor says otherwise, built from a content object,
 * an optional icon and a row of buttons picked by bit flags, and records which button ended it.
 * Each constructor runs the Dialog constructor and then initDialog, which builds the center
 * content, the west icon and the south buttons, registers window and key listeners, and packs. A
 * caller then runs showDialog, which centers the dialog, disables the parent and shows it. Button
 * presses and the Enter key go through onButtonDown into closeDialog, which re-enables the parent
 * and disposes the dialog; closing the window frame calls closeDialog directly. Afterwards
 * getCloseState gives the CLOSE_ value.
 */
package gui.basic;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// インフォメーションダイアログ基底クラス
//
//   AWT Dialog の拡張
// できること
//   ・決定、中止などのボタン配置
//   ・アイコンの表示
//--------------------------------------------------------------
public class OptionDialog 
    extends Dialog 
    implements ActionListener, KeyListener
{
    // 定数
    //--------------------------------------------------------------
    // CloseState
    // どのボタンで終了したかを識別する定数
    public static final int CLOSE_OK      = 0;
    /**
     * Close states are plain values stored in mCloseState, not bit flags, and CLOSE_CANCEL is also
     * the initial value of mCloseState.
     */
    public static final int CLOSE_CANCEL  = 1;
    public static final int CLOSE_YES     = 2;
    public static final int CLOSE_NO      = 3;

    // ボタン指定
    public static final int BUTTON_NONE   =     0;
    /**
     * Each button flag is a single bit so callers can OR them, for example BUTTON_YES | BUTTON_NO
     * is 8 | 16 = 24, and createButtons tests each bit with a mask.
     */
    public static final int BUTTON_OK     = 1 << 0;
    public static final int BUTTON_CLOSE  = 1 << 1;
    public static final int BUTTON_CANCEL = 1 << 2;
    public static final int BUTTON_YES    = 1 << 3;
    public static final int BUTTON_NO     = 1 << 4;

    // アイコン指定
    public static final int ICON_NONE    = -1;
    /**
     * ICON_INFO to ICON_ERROR double as indices into mIcons, so they must stay 0, 1 and 2;
     * ICON_NONE, being negative, reaches the default branch of createIcon and shows no icon.
     */
    public static final int ICON_INFO    =  0;
    public static final int ICON_WARNING =  1;
    public static final int ICON_ERROR   =  2;

    // ボタンのインデックス
    protected static final int IDX_OK     = 0;
    /**
     * These indices are positions in both BUTTON_NAMES and mButtons, and onButtonDown maps each
     * back to a close state, IDX_SELECT counting like IDX_OK.
     */
    protected static final int IDX_SELECT = 1;
    protected static final int IDX_CLOSE  = 2;
    protected static final int IDX_CANCEL = 3;
    protected static final int IDX_YES    = 4;
    protected static final int IDX_NO     = 5;

    /**
     * initButton sizes mButtons from BUTTON_NAMES.length, not from this constant; both are six.
     */
    protected static final int NUMBER_OF_BUTTONS = 6;

    /**
     * An instance array rather than a static one, so the names constructor changes labels only for
     * this dialog; the full-width spaces pad each label and widen its button.
     */
    protected               String[]     BUTTON_NAMES = 
    { 
        "　　OK　　",
        "　SELECT　",
        "　閉じる　",
        "　 ｷｬﾝｾﾙ 　",
        "　 はい 　",
        "　いいえ　"
    };

    // ダイアログリソースのディレクトリ
    protected static final String DIALOG_DIRECTORY = "dialog";

    // ダイアログの背景画像名
    protected static final String BACKGROUND_IMAGE = "background.gif";

    // ダイアログ毎のアイコンインスタンス群
    // Component は一つの親にしか置けないため static にはしない。必ず initIcons で初期化すること
    protected IconPanel[] mIcons      = null;

    // 内包しているボタン群
    protected Button[] mButtons;

    // 実行ボタン
    protected Button   mBtnExec;

    // ダイアログの終了状態
    protected int      mCloseState   = CLOSE_CANCEL;

    // 親のフレーム
    protected Frame    mFrame;

    // オプションオブジェクト
    // OptionDialog に渡された Object
    protected Object   mObject;


    // コンストラクタ
    //--------------------------------------------------------------

    /**
     * ボタンの定義にしたがってダイアログを作成。
     * modal とする。
     */
    public OptionDialog( Frame  owner, 
                         Object content,
                         String title,
                         int    buttons  )
    { 
        // Delegates with ICON_NONE, so no icon panel is placed on the west side.
        this( owner, content, title, buttons, ICON_NONE ); 
        mFrame = owner;
    }

    /**
     * ボタンの定義とアイコンにしたがってダイアログを作成。
     * modal とする。
     */
    public OptionDialog( Frame  owner, 
                         Object content,
                         String title,
                         int    buttons,
                         int    iconType )
    {
        // Passing true makes the dialog modal, which is what lets showDialog stay in setVisible
        // until closeDialog runs.
        super(owner, title, true);
        mFrame = owner;
        initDialog( content, buttons, iconType );
    }

    /**
     * ボタンの定義とアイコンにしたがってダイアログを作成。
     * modal の場合は true。
     */
    public OptionDialog( Frame   owner, 
                         Object  content,
                         String  title,
                         int     buttons,
                         int     iconType,
			 boolean modal )
    {
        // With modal false the build is the same, but showDialog returns right after showing while
        // the parent stays disabled until closeDialog.
        super(owner, title, modal );
        mFrame = owner;
        initDialog( content, buttons, iconType );
    }

    /**
     * ボタンの定義とアイコンにしたがってダイアログを作成。
     * modal とする。
     * ボタン名を配列で受け取ることができる。
     * このとき、実際の定義より小さい配列を渡すと残りは初期値を使用。
     * 逆に多い場合は、余った文字列は使用しない。
     */
    public OptionDialog( Frame    owner, 
                         Object   content,
                         String   title,
                         int      buttons,
                         int      iconType,
                         String[] names   )
    {
        super(owner, title, true);
        mFrame = owner;

        // The copy has to happen before initDialog, because initButton reads BUTTON_NAMES when
        // creating the buttons; for example two names replace the OK and SELECT labels, and names
        // must not be null since its length is read.
        int idx = 0;
        while( idx < Math.min( BUTTON_NAMES.length, names.length ) ){
            BUTTON_NAMES[idx] = names[idx];
            idx++;
        }
        initDialog( content, buttons, iconType );
    }





    // 初期化／生成関数
    //--------------------------------------------------------------
    /**
     * ダイアログの表示に必要な Component を構築する
     * @param content ダイアログのコンテンツ
     * @param buttons ボタンの表示を定義
     * @param iconType アイコンの表示を定義
     */
    protected void 
    initDialog( Object    content,
                int       buttons, 
                int       iconType )
    {
        // オブジェクトの設定    
        setObject(content);

        // ダイアログパネルの作成
        Panel    panel  = new Panel();
        // The vertical gap of 10 separates the center content from the button row in the south.
        panel.setLayout(new BorderLayout(0,10));

        // 渡されたコンテンツのクラスにより、ダイアログのコンテンツを構築
        Component c     = null;
        // Content is chosen by runtime type, a Component being used as is; null or any other type
        // matches no branch, c stays null and the dialog has no center content.
        if( content instanceof Component ) 
        {
            c = (Component)content;
        }
        else if( content instanceof String   ) 
        {
            // 文字列の配列に変換
            String[] ct = { (String)content };
            c = createStringContent( ct );
        }
        else if( content instanceof String[] ) 
        {
            c = createStringContent( (String[])content );
        }
        else if( content instanceof Image    ) 
        {
            // createImageContent wraps the image in an ImageIcon component and can be overridden
            // by subclasses.
            c = createImageContent( (Image)content );
        }
        if(        c != null ){
            panel.add(c, BorderLayout.CENTER);
        }

        // アイコンを表示
        initIcons();
        // initIcons must run first because mIcons is created on demand.
        c = createIcon( iconType );
        if(        c != null ){
            panel.add(c, BorderLayout.WEST);
        }

        // ボタンを表示
        initButton();
        // For BUTTON_NONE createButtons returns null before touching mBtnExec, so no south panel
        // is added and mBtnExec keeps its earlier value, initially null.
        c = createButtons( buttons );
        if(        c != null ){
            panel.add(c, BorderLayout.SOUTH);
        }
        
        // ダイアログに追加する
        setLayout(new BorderLayout());

        add(panel, BorderLayout.CENTER );

        // ウィンドウリスナ
        addWindowListener(
            new WindowAdapter()
            {
                // Closing from the window frame does not touch mCloseState, so with no earlier
                // button press the result is CLOSE_CANCEL.
                public void windowClosing(WindowEvent e){
                    closeDialog();
                }
            }
            );

        // リサイズ不可
        setResizable(false);

        // キーリスナ
        addKeyListener(this);


        // パックする
        pack();
    }

    /**
     *   渡された文字列の配列から、Component を作成して返す。
     */
    protected Component createStringContent(String[] content){

        Panel ret = new Panel();

        // One grid row per string gives each line the same height; an empty array gives
        // GridLayout(0, 1) and an empty panel.
        ret.setLayout(new GridLayout(content.length,1));
        // フォントは Courier で
        Font topFont = new Font("Courier", Font.PLAIN, 12 );
        // インセット（上下）.
        Insets topInsets;
        // Several lines get 2 pixels above and below each label, a single line gets 5; the 20 on
        // the left and right is the same in both cases.
        if( content.length > 1 ){
            topInsets = new Insets(2, 20, 2, 20);
        }
        else {
            topInsets = new Insets(5, 20, 5, 20);
        }

        // 一行毎に LabelComponent を作成して追加
        for( int i = 0; i < content.length; i++ ){
            // All labels share one Font and one Insets object, and LabelComponent keeps the
            // references it is given.
            LabelComponent c = new LabelComponent(content[i]);
            c.setFont(topFont);
            c.setInsets(topInsets);
            ret.add(c);
        }

        return ret;
    }

    /**
     *   渡された Image から Component を作成して返す。
     */
    protected Component createImageContent(Image content){

        return new ImageIcon(content);
    }


    /**
     *   渡されたアイコンタイプに従って、アイコンのパネル Component を作成して返す
     *   対応するアイコンタイプ以外の場合、null を返す。
     */
    protected Component createIcon(int iconType)
    {
        // The wrapper panel is new each call, but the icon comes from this dialog's mIcons, so
        // initIcons must have run; a second call would move the same icon into the new panel,
        // since a component has one parent.
        switch(iconType){
        case ICON_INFO:
        case ICON_WARNING:
        case ICON_ERROR:
            Panel panel = new Panel();
            panel.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
            panel.add(mIcons[iconType]);
            return panel;
        default:
            return null;
        }
    }


    /**
     *   渡されたボタン指定に従って、ボタンのパネル Component を作成して返す。
     */
    protected Component createButtons(int buttons)
    {
        Panel panel = new Panel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER));

        // ボタン指定なしは panel も不要
        if( buttons == BUTTON_NONE ) return null;

        // 実行ボタン（ＯＫボタン）
        mBtnExec = null;
        // mBtnExec is the button Enter presses: OK when its bit is set, otherwise Yes, so
        // BUTTON_OK | BUTTON_YES shows only OK.
        if( ( buttons & BUTTON_OK     ) != 0 ) mBtnExec = mButtons[IDX_OK];
        else 
        if( ( buttons & BUTTON_YES    ) != 0) mBtnExec = mButtons[IDX_YES];
        if( mBtnExec != null ) panel.add(mBtnExec);

        // その間のボタン（Noボタン）
        if( ( buttons & BUTTON_NO ) != 0 ) panel.add(mButtons[IDX_NO]);

        // 中止ボタン（キャンセルボタン＆閉じるボタン）
        Button b = null;
        // Close wins over Cancel and is placed last, so BUTTON_OK | BUTTON_NO | BUTTON_CANCEL lays
        // out OK, No, Cancel from left to right.
        if( ( buttons & BUTTON_CLOSE  ) != 0) b = mButtons[IDX_CLOSE];
        else 
        if( ( buttons & BUTTON_CANCEL ) != 0) b = mButtons[IDX_CANCEL];
        if( b != null ) panel.add(b);

        return panel;
    }

    /**
     *  ダイアログで共通となるアイコンを初期化する。
     *  すでに作成済の場合は何もしない。
     */
    protected void initIcons()
    {
        // Each dialog creates its own icon panels once, since a component has only one parent.
        if( mIcons == null ){
            // Size 3 covers exactly the indices ICON_INFO to ICON_ERROR.
            mIcons    = new IconPanel[3];
            mIcons[ICON_INFO]    = new InfoIconPanel();
            mIcons[ICON_WARNING] = new WarningIconPanel();
            mIcons[ICON_ERROR]   = new ErrorIconPanel();
        }
    }

    /**
     *  ボタンを初期化する。
     *  生成するだけ。
     *  アクションリスナは、そのまま OptionDialog で Listen する。
     */
    protected void initButton()
    {
        // Creates every button anew on each call, with labels already changed by the names
        // constructor, and makes the dialog the action listener of each one.
        mButtons = new Button[BUTTON_NAMES.length];

        // ボタン作成
        for( int i = 0; i < BUTTON_NAMES.length; i++ ){

            mButtons[i] = new Button(BUTTON_NAMES[i]);

            // アクションリスナの登録(自分自身)
            mButtons[i].addActionListener(this);
        }
    }

    // アクセッサ関数
    //------------------------------------------------------
    /**
     * オプションオブジェクトを返す。
     */
    public Object getObject(){
        return mObject;
    }

    /**
     * オプションオブジェクトを設定。
     */
    protected void setObject(Object obj)
    {
        mObject = obj;
    }


    // ダイアログ関連関数
    //------------------------------------------------------
    /**
     *  ダイアログを表示する。
     *  ポジションを決定して表示する。
     *  親の Component は disable 状態にする。
     */
    public void  showDialog()
    {
        // 自身の Component のサイズ
        Dimension thisSize = getSize();

        // 親の Component
        Component parent = getParent();

        int x = 0;
        int y = 0;

        // 親のコンポーネントが存在しない場合、画面中央をセンタとする
        if( parent == null ){
            // Without a parent the dialog is centered on the screen using the packed size from
            // getSize.
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            x = (screenSize.width  - thisSize.width )/2;
            y = (screenSize.height - thisSize.height)/2;
        }
        // 親の Component を中心に
        else{
            // 親の Component のサイズ
            Dimension  parentSize = parent.getSize();
            // getLocationOnScreen needs the parent to be showing; otherwise AWT throws
            // IllegalComponentStateException.
            Point      parentLocationOnScreen = parent.getLocationOnScreen();

            // For example a parent of 800x600 at (100, 50) and a 300x200 dialog give x = 100 + 250
            // = 350 and y = 50 + 200 = 250; a dialog larger than its parent gets a negative
            // offset.
            x = parentLocationOnScreen.x + (parentSize.width  - thisSize.width )/2;
            y = parentLocationOnScreen.y + (parentSize.height - thisSize.height)/2;
        }

        // ダイアログの位置を決定する。
        setLocation(x,y);

        // 親が存在すれば disable にする。
        if( parent != null ){
            // closeDialog re-enables the parent, so hiding the dialog any other way would leave
            // the parent disabled.
            parent.setEnabled(false);
        }

        // ダイアログを表示する。（このメソッド内でダイアログが閉じるまで停止）
        setVisible(true);
    }

    /**
     *  ダイアログを閉じる。
     *  disable にした Java Component を enable に戻す。
     *  Dialog.dispose() を実行してダイアログを破棄する。
     *  このダイアログが親になった Component はすべて破棄される。
     */
    public void  closeDialog()
    {
        // 親の Component
        Component parent = getParent();

        // 親が存在すれば enable に戻す。
        if( parent != null ){
            // The parent is enabled here whatever its state was before showDialog ran.
            parent.setEnabled(true);
        }

        // ダイアログを非表示にする。（このメソッドから戻る）
        setVisible(false);

        // ダイアログを破棄する。(supr).
        dispose();
    }


    //------------------------------------------------------
    /**
     * 渡されたオブジェクトが mButtons の何番目か取得する。
     * @param object 照合するオブジェクト
     */
    protected int searchButton(Object object)
    {
        // Buttons are matched by identity, so null or any other source gives -1.
        for( int i = 0; i < mButtons.length; i++ ){
            if( mButtons[i] == object     ){ return i; }
        }
        // 見つからない場合
        return -1;
    }


    //------------------------------------------------------
    /**
     * ダイアログの終了状態を返す。
     */
    public int getCloseState()
    {
        // Meaningful once the dialog has closed, which for a modal dialog is when showDialog
        // returns.
        return mCloseState;
    }

    //------------------------------------------------------
    /**
     * ボタンのアクション
     */
    protected void onButtonDown( Object object )
    {
        // An index of -1 matches no case, so mCloseState keeps its previous value, yet the dialog
        // still closes below.
        switch( searchButton(object) ){
        case IDX_OK:
        case IDX_SELECT:
            mCloseState = CLOSE_OK;
            break;
        case IDX_CLOSE:
        case IDX_CANCEL:
            mCloseState = CLOSE_CANCEL;
            break;
        case IDX_YES:
            mCloseState = CLOSE_YES;
            break;
        case IDX_NO:
            mCloseState = CLOSE_NO;
            break;
        }
        closeDialog();
    }

    //------------------------------------------------------
    /**
     * 親フレームを返す。
     */
    public Frame getFrame()
    {
        return mFrame;
    }



    // ActionListener インタフェース関数の実装
    //------------------------------------------------------
    /**
     * ActionListener の actionPerformed の定義。
     * ボタンが押された場合、このメソッドが呼ばれる
     */
    public void actionPerformed(ActionEvent e)
    {
        // Every button reports here because initButton registered the dialog as its listener.
        onButtonDown( e.getSource() );
    } 

    // key ボタンが押されたとき(KeyListener)----------------------
    public void keyPressed( KeyEvent e ){
        // Only Enter reacts. The key listener is registered on the dialog, so Enter acts as the
        // execute button; without one, the close state is left as it was.
        if( e.getKeyCode() != KeyEvent.VK_ENTER ) return;
        // A null mBtnExec gives -1 from searchButton, and the dialog still closes.
        onButtonDown( mBtnExec );
    }

    /**
     * Released and typed keys are ignored; only keyPressed acts.
     */
    public void keyReleased( KeyEvent e ){
    }

    public void keyTyped( KeyEvent e ){
    }

}
