// Stand-in for the pickerview (com.contrarywind) wheel adapter interface: the items a WheelView shows.
package wheelapi;

/**
 * Unlike pickerview's WheelAdapter, this declares no indexOf.
 */
public interface WheelViewAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
