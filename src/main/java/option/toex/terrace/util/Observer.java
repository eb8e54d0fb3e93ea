/*
 * Callback contract: an observer is handed one object on each update.
 */
package option.toex.terrace.util;

public interface Observer {
    //更新
    public void update(Object o);
}
