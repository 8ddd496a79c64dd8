// Stand-in for Google Maps' OnMapReadyCallback: told once the map of a SupportMapFragment is ready.
package maps;

import common.MapController;

public interface MapReadyCallback {

    void onMapReady(MapController map);
}
