/*
 * Fixed-length window into a parent e1 that copies nothing: reads are shifted by the offset, and
 * d() hands out the parent's own array.
 */
package com.google.android.gms.internal.consent_sdk;

public final class d1_2 extends e1 {
	final transient int zza;
	final transient int zzb;
	final e1 zzc;

	public d1_2(e1 parentList, int offset, int length) {
		this.zzc = parentList;
		this.zza = offset;
		this.zzb = length;
	}

	@Override
	public final int b() {
		// End position in that shared array; for example, parent start 2, offset 3 and length 4
		// give 9.
		return this.zzc.c() + this.zza + this.zzb;
	}

	@Override
	public final int c() {
		return this.zzc.c() + this.zza;
	}

	@Override
	public final Object[] d() {
		return zzc.d();
	}

	@Override
	public final e1 subList(int start, int end) {
		w0_2.e(start, end, this.zzb);
		int offset = this.zza;
		return zzc.subList(start + offset, end + offset);
	}

	@Override
	public final Object get(int index) {
		// The index is checked against this window's length before the shift, so with offset 3,
		// index 1 reads parent index 4.
		w0_2.c(index, this.zzb);
		return this.zzc.get(index + this.zza);
	}

	@Override
	public final int size() {
		return zzb;
	}
}
