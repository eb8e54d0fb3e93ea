package gui.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

// 文字列ラベルコンポーネント class
//
//   Java の Label クラス では 下記の不満があるので、独自に作成
// １、表示文字を実行中に変更したい
// ２、フォントを実行中に変更したい
// ３、文字位置の余白を十分に取りたい
// ４、文字の色を変更したい
// ５、文字を左詰、中詰、右づめしたい
//--------------------------------------------------------------
public class LabelComponent extends Component
{

    // 定数
    //--------------------------------------------------------------
    // デフォルトインセット
    public static final Insets DEF_INSETS    = new Insets(0,0,0,0);
    // デフォルトフォント
    public static final Font   DEF_FONT      = new Font("Dialog", Font.PLAIN, 12);
    // アライメント定数
    public static final int CENTER = 0;
    public static final int LEFT   = 1;
    public static final int RIGHT  = 2;

    // プライベート定数
    //--------------------------------------------------------------
    // 使用不可時の文字色
    private static final Color DEF_DISABLED_COLOR = new Color(192,192,192);

    // インスタンス変数
    //--------------------------------------------------------------
    // 文字列名
    private String mText;
    // フォント
    private Font   mFont;
    // 余白
    private Insets mIns;
    // 文字位置
    private int mAlignment;
    // 文字色
    private Color mColor;
    // 一時退避色（Diable を再現するため：通常 Enable の時に使用）
    private Color mOldColor;

    // 表示幅を確保する文字数
    private int mStrLen;


    // コンストラクタ
    //--------------------------------------------------------------
    // 空文字
    public  LabelComponent() { this(null,                       LEFT); }

    // 文字列名
    public  LabelComponent( String text     ) 
        { this(text,                   LEFT); }

    // 文字列名、文字位置
    // alignment 引数が不正な場合、左づめ（LEFT 指定）
    public  LabelComponent( String text,       int alignment )
    { 
        // 文字設定
        mText = text;
        // 文字位置設定
        switch( alignment )
        {
        // Only CENTER and RIGHT are kept as given. Any other value, including LEFT, falls through
        // to LEFT.
        case CENTER:
        case RIGHT:
            mAlignment = alignment;
            break;
        default:
            // 文字位置左づめ
            mAlignment = LEFT;
            break;
        }

        // インタンス変数の初期値設定
        mFont      = DEF_FONT;
        // This points at the shared DEF_INSETS instance. getInsets hands out a new Insets each
        // time, so callers cannot change it through the getter.
        mIns       = DEF_INSETS;
        mColor     = Color.black;
    }

    // 文字数、文字位置
    public  LabelComponent( int strLen,      int alignment)
    { 
	// The text stays null, so update draws nothing. mStrLen is set after the delegate call, so
	// getPreferredSize still reserves width for that many characters.
	this( null, alignment );
	mStrLen = strLen;
    }



    // アクセス関数
    //--------------------------------------------------------------
    /**
     *  文字列の取得
     */
    public String  getText     () 
    {
        // A null text stays null. Otherwise the caller gets a new String, not the stored
        // reference.
        if( mText == null ) return null;
        else                return new String(mText); 
    }

    /**
     *  フォントの取得
     */
    public Font    getFont     () 
    {
        // A new Font is built from the name, style and size, so the caller never holds mFont
        // itself.
        return new Font( mFont.getFontName(),
                         mFont.getStyle(),
                         mFont.getSize() );
    }

    /**
     *  余白の取得
     */
    public Insets  getInsets   () 
    {
        // A new Insets is returned, so changes made by the caller do not reach mIns.
        return new Insets(mIns.top,
                          mIns.left,
                          mIns.bottom,
                          mIns.right); 
    }

    /**
     *  文字位置の取得
     */
    public int     getAlignment() 
    {
        return mAlignment;          
    }



    // getPreferredSize オーバーライド
    //------------------------------------------------------
    /** 
     *  表示に必要なサイズを返す。
     *  自分で何も設定していない場合は super.getPreferredSize() をそのまま返す。
     */
    public Dimension 
    getPreferredSize()
    {
        // 親クラスの返す Dimension を取得
        Dimension de = super.getPreferredSize();

        // フォントの設定がなければそのまま返す
        if( mFont == null ) return de;

        // テキスト／StrLen が設定されていなければそのまま返す
        if( mText == null
            &&   mStrLen <= 0 ) return de;

        int x = 0;
        int y = 0;

        // フォントメトリクスの取得に必要になる
        Graphics g = getGraphics();

        // g が所得できない場合(Component がまだコンテナに追加されていない)
        // スーパークラスの返す値をそのまま返す。
        if( g == null ) return de;

        // The metrics come from mFont, not from the font currently set on g.
        FontMetrics fm = g.getFontMetrics(mFont);

        // テキストが設定されていればそのサイズを取得
        // インセットは加味しない。
        if( mText != null ){

            x = fm.stringWidth( mText );
            y = fm.getHeight(         );
        }

        // StrLen が設定されていればそのサイズを取得
        // インセットは加味しない。
        if( mStrLen > 0   ){

            // Width is reserved for mStrLen full-width characters. For example, 5 characters at 12
            // pixels each give 60.
            int     xTmp = mStrLen * fm.stringWidth("あ");
            y = fm.getHeight();
            // The wider of the text width and the reserved width wins.
            if( xTmp > x   ) x = xTmp;
        }

        // g を破棄する
        g.dispose();

        // インセットを加味する
        // Insets are added once, after both measurements, so they are never counted twice.
        y += mIns.top + mIns.bottom;
        x += mIns.left + mIns.right;
        
        // スーパークラスから取得した dimension の width と x を比較して
        // 大きいほうを width にセットする
        if( de.width  < x ) de.width  = x;

        // スーパークラスから取得した dimension の height と y を比較して
        // 大きいほうを height にセットする
        if( de.height < y ) de.height = y;

        // The result is never smaller than the size the superclass reported.
        return de;
    }

    // ＧＵＩ用アクセス関数
    //--------------------------------------------------------------
    /**
     *  文字列の設定
     *  同一文字列が設定された場合は何も処理しない
     */
    public void    setText     ( String  text  )
    { 
        // Setting the same text again returns early and skips the repaint. A null clears the text.
        if( mText != null
            && mText.equals(text)  ) return;
        mText = text;
        repaint();
    }

    /**
     *  フォントの設定
     */
    public void    setFont     ( Font    font  )
    { 
        mFont = font; 
        repaint();
    }

    /**
     *  文字色の設定
     */
    public void    setColor    ( Color   color  )
    { 
        mColor = color; 
        repaint();
    }

    /**
     *  インセットの設定
     */
    public void    setInsets   ( Insets  insets)
    { 
        // A null is kept as DEF_INSETS, so no insets are added and update and getInsets still work.
        mIns  = insets != null ? insets : DEF_INSETS; 
        repaint();
    }

    /**
     *  アライメントの設定
     *  不正な値の場合は左づめ
     */
    public void    setAlignment( int     pos   )
    { 
        switch( pos )
        {
        case CENTER:
        case RIGHT:
            mAlignment = pos;
            break;
        default:
            mAlignment = LEFT;
            break;
        }
	// The repaint runs after the value has been reduced to CENTER, RIGHT or LEFT.
	repaint();
    }


    // setEnabled オーバーライド
    //------------------------------------------------------
    // 可能⇒不可：不可能色を使用
    //   不可⇒可：不可能色→退避色、なければ通常色
    /**
     *  Enable 状態を設定。
     *  表示状態に反映する。
     */
    public void setEnabled( boolean b )
    {
        // Enable 状態が意図する状態と同じ場合は処理しない
        if( isEnabled() == b ) return;

        // 設定可能状態の時
        if( b ){
            // 設定不可能状態からの変更ならば不可能色→退避色
            if( mOldColor != null ) mColor  = mOldColor;
            // 最初の状態で不可能ならば退避色なし。→ 変更なし
        }
        // 設定不可能状態の時
        else {
            // 退避色に現在の文字色を保存
            mOldColor = mColor;
            // 不可能状態の文字色設定
            mColor = DEF_DISABLED_COLOR;
        }

        // Component の setEnabled 処理の実施
        super.setEnabled( b );
    }

    // paint オーバーライド
    //------------------------------------------------------
    /**
     *  描画処理。
     *  処理は update に譲る。
     */
    public void paint( Graphics g )
    {
        // Both paint paths draw through update. Update does not clear the background first.
        update( g );
    }

    // update オーバーライド
    //------------------------------------------------------
    /**
     *  描画処理。
     *  文字列を設定されたフォント、文字色、文字位置で描画する。
     */
    public void update( Graphics g )
    {
        // Nothing is drawn unless the text, font and color are all set.
        if( mText == null   
            || mFont  == null
            || mColor == null  ) return;

        // フォントのサイズを決定
        FontMetrics fm = g.getFontMetrics(mFont);
        // Alignment に従ってテキスト位置(x)を変更
        int x = 0;

        switch( mAlignment )
        {
        case CENTER:
            // Centering uses the preferred width, which includes the insets, not the current size.
            // For example, a preferred width of 100 and text of 60 give x = 20.
            x = (getPreferredSize().width - fm.stringWidth(mText)) / 2;
            break;
        case RIGHT:
            // The text ends at the right inset, measured from the preferred width.
            x = getPreferredSize().width - mIns.right - fm.stringWidth(mText);
            break;
        case LEFT:
        default:
            x = mIns.left;
            break;
        }


        // y 座標は常にベースライン
        int y = fm.getAscent();
        // The baseline y is the ascent plus the top inset, so the descent stays inside the line
        // height. For example, an ascent of 12 and a top inset of 5 give 17.
        y += mIns.top;

        // The font and color of g are saved here and restored after drawing, so the caller's
        // Graphics state is unchanged.
        Font       tmpFont  = g.getFont();
        Color      tmpColor = g.getColor();

        g.setFont(  mFont  );
        g.setColor( mColor );
        
        g.drawString(mText, x, y);

        g.setFont( tmpFont  );
        g.setColor( tmpColor );
    }

}
