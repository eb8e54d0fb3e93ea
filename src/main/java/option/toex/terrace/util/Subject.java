/*
 * Subject side of an observer pattern: attach, detach, read a boolean state, and notify the
 * observers.
 */
package option.toex.terrace.util;

public interface Subject {
    //監視者の追加
    public void attach(Observer observer);
    //監視者の削除
    public void detach(Observer observer);
    //状態を取得
    public boolean getState();
    //状態の変化を通知
    public void notifyObservers();
}
