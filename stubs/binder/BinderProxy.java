// Stand-in for Google Play services' binder proxy base: builds request parcels and sends them to a
// remote delegate under a transaction code.
package binder;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy {

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    /** Sends the parcel under the given code; the parcel is recycled afterwards. */
    public abstract void transact(Parcel data, int code) throws RemoteException;
}
