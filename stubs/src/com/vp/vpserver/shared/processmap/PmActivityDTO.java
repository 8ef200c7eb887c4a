package com.vp.vpserver.shared.processmap;

/**
 * Stands in for the team server's shared process-map activity DTO: an activity of a process map,
 * handed on in lists as it is.
 */
public class PmActivityDTO {
}
