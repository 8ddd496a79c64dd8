// Stand-in for Google Maps' map delegate proxy: carries out the transactions sent to the map
// (code 16 sets the map type) on the local map state.
package mapdelegate;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;

import com.google.android.gms.maps.GoogleMap;

public final class MapDelegateProxy extends BinderProxy {

    private static final int SET_MAP_TYPE = 16;

    private final GoogleMap map;

    public MapDelegateProxy(GoogleMap map) {
        this.map = map;
    }

    @Override
    public void transact(Parcel data, int code) throws RemoteException {
        try {
            data.setDataPosition(0);
            if (code != SET_MAP_TYPE) {
                throw new RemoteException("Unknown map transaction " + code);
            }
            map.mapType = data.readInt();
        } finally {
            data.recycle();
        }
    }
}
