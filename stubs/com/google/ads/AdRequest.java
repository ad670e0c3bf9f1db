// Stand-in for the AdMob SDK class of the same name; it carries nothing.
package com.google.ads;

public class AdRequest {
}
