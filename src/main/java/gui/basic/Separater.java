package gui.basic;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

// セパレータコンポーネントクラス
//--------------------------------------------------------------
public class Separater extends Container
{
    // 定数
    //------------------------------------------------------
    // オリエンテーション
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL   = 1;

    //------------------------------------------------------
    // paint 処理
    private static final int LINE_WIDTH    = 2;

    // インスタンス変数
    //------------------------------------------------------
    // インセット
    private   Insets  mInsets;

    // セパレータ
    private   int     mX1;
    private   int     mY1;
    private   int     mX2;
    private   int     mY2;

    // オリエンテーション
    private   int     mOrientation;


    // コンストラクタ
    //------------------------------------------------------
    public Separater( int orientation )
    {
        mOrientation  = orientation;
	// Zero insets are set at construction, so paint never reads a null mInsets.
	setInsets(0,0,0,0);
    }


    // getPreferredSize オーバーライド
    //------------------------------------------------------
    /** 
     * 表示に必要なサイズを返す。
     * スーパークラスの返す値から、向きに応じて高さまたは幅を LINE_WIDTH にする。
     */
    public Dimension 
    getPreferredSize()
    {
	// 親クラスの返す Dimension を取得
	Dimension dimension = super.getPreferredSize();

	// 向きに応じて高さまたは幅を設定
	if( mOrientation == HORIZONTAL ){
	    // A horizontal separator is exactly LINE_WIDTH tall, whatever the superclass reports.
	    dimension.height = LINE_WIDTH;
	}
	else {
	    dimension.width = LINE_WIDTH;
	}

	return dimension;
    }

    //------------------------------------------------------
    /**
     * インセットを設定する。
     * paint 時に影響する。
     */
    public void setInsets( int top, int left, int bottom, int right ){
	mInsets         = new Insets(top, left, bottom, right);
    }

    //------------------------------------------------------
    /**
     * インセットを返す。
     */
    public Insets getInsets(){
	// The stored instance is returned, not a copy.
	return mInsets;
    }


    //------------------------------------------------------
    /**
     * オリエンテーションを返す。
     */
    public int getOrientaion()
    {
	return mOrientation;
    }


    // paint オーバーライド
    //-------------------------------------------------------------
    /**
     * AWTComponent 描画メソッドのオーバーライド定義
     * セパレータの線の描画を行う
     * @param g グラフィックコンテキスト
     */
    public void paint( Graphics g )
    {
	// paint のために x1, y1, x2, y2 の位置を決定
	setFirstLinePosition();

	// 第1ライン( Line の上と左の境界を引く )
	g.setColor(Color.gray);
	g.drawLine( mX1,mY1,mX2,mY2 );

	// paint のために x1, y1, x2, y2 の位置を決定
	setSecondLinePosition();

	// 第2ライン( Line の下と右の境界を引く )
	g.setColor(Color.white);
	g.drawLine( mX1,mY1,mX2,mY2 );
    }


    //------------------------------------------------------
    /**
     * paint 処理のために座標を設定
     * オリエンテーションによって、場所が代わるのに対応
     *   setSize、setInsets を実行しないと 正しく描画されない
     */
    private  void  setFirstLinePosition()
    {
	if( mOrientation == HORIZONTAL ){
	    mX1 = mInsets.left;
	    // The line is centered vertically between the insets. For example, a height of 20 with zero
	    // insets gives 0 + (20 - 0 - 2) / 2 = 9.
	    mY1 = mY2 = mInsets.top + (getSize().height - (mInsets.top + mInsets.bottom) - LINE_WIDTH)/2;
	    mX2 = getSize().width  - mInsets.right;
	}
	else {
	    mY1 = mInsets.top;
	    mX1 = mX2 = mInsets.left + (getSize().width  - (mInsets.left + mInsets.right ) - LINE_WIDTH)/2;
	    mY2 = getSize().height - mInsets.bottom;
	}
    }

    //------------------------------------------------------
    /**
     * paint 処理のために座標を設定
     * 第1ラインから 1 ずらした位置にする
     */
    private void setSecondLinePosition()
    {
	if( mOrientation == HORIZONTAL ){
	    // The white line sits one pixel below the gray one. Together, the two lines fill
	    // LINE_WIDTH.
	    mY1 = mY2 = mY1 + 1;
	}
	else {
	    mX1 = mX2 = mX1 + 1;
	}
    }

}
