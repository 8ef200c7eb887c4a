/*
 * Declares how callers get the process map's primary and secondary activities, each as an
 * ArrayList of PmActivityDTO.
 */
package app.processmap;

import java.util.ArrayList;

import com.vp.vpserver.shared.processmap.PmActivityDTO;

/** The activities of the process map. */
public interface ProcessMapService {

    ArrayList<PmActivityDTO> getPrimaryActivities();

    ArrayList<PmActivityDTO> getSecondaryActivities();
}
