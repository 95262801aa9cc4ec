// Stand-in for com.bumptech.glide.request.RequestOptions (invented name): see unnamed.ir.
package unnamed;

public class RequestOptions2 extends ir<RequestOptions2> {
}
