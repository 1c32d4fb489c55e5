// Stand-in for the stark SDK's api ResultHandler: receives an api call's result on the main thread.
package stark.common.apis.base;

public interface ResultHandler<T> {
    void onResult(T result);
}
