package com.obsalio;

/**
 * One item of a carousel push.
 */
public class ObsalioCarouselObject {
}
