// Stand-in for the stark SDK's VisionBaseBean: base type of the vision api's results.
package stark.common.apis.base;

public class VisionBaseBean {
}
