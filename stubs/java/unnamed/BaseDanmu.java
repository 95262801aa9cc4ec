// Stands in for XDanmuku's Model under a renamed name (the base of DanmuEntity).
package unnamed;

import com.orzangleli.xdanmuku.Model;

public class BaseDanmu extends Model {
}
