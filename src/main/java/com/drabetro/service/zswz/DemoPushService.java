/*
 * Declares an empty subclass of the igexin SDK PushService, inheriting its behaviour unchanged.
 */
package com.drabetro.service.zswz;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
