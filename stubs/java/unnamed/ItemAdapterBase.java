// Stands in for XDanmuku's XAdapter under a renamed name.
package unnamed;

import com.orzangleli.xdanmuku.Model;
import com.orzangleli.xdanmuku.XAdapter;

public abstract class ItemAdapterBase<M extends Model> extends XAdapter<M> {
}
