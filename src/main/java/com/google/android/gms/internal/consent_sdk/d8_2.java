/*
 * Keeps three ints, where a() clears zzd and folds zzb into zzc.
 */
package com.google.android.gms.internal.consent_sdk;

public final class d8_2 extends e8_2 {

	private int zzc;
	private int zzb;
	private int zzd;

	public d8_2() {
		// zzd starts at Integer.MAX_VALUE and stays there until a() sets it to 0.
		this.zzd = Integer.MAX_VALUE;
		this.zzb = 0;
	}

	/**
	 * The sum goes to zzc when it is positive; otherwise zzc becomes 0 and zzb keeps the sum. For
	 * example, zzb 3 and zzc -5 leave zzb at -2 and zzc at 0.
	 */
	public final void a() {
		this.zzd = 0;
		int totalWithCount = this.zzb + this.zzc;
		this.zzb = totalWithCount;
		if (totalWithCount > 0) {
			this.zzc = totalWithCount;
			this.zzb = 0;
		} else {
			this.zzc = 0;
		}
	}
}
