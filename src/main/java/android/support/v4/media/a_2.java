/*
 * Turns parcels back into objects for many unrelated types, all handled by one creator class whose
 * final int a picks the type. createFromParcel and newArray both switch on that value: 0 to 28 map
 * to fixed types, and any other value falls through to the last type. Some types are rebuilt by
 * their own parcel constructors or by reads in a fixed order. The rest are decoded from a tagged
 * form, where each field starts with a header int whose low 16 bits give the field id, and fields
 * are read in a loop up to the object's end position. The static writer a produces the tagged form
 * that case 14 reads back.
 */
package android.support.v4.media;

import android.app.PendingIntent;
import android.database.CursorWindow;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.fragment.app.i1_2;
import androidx.fragment.app.r1_2;
import androidx.fragment.app.w1_2;

import ca.ActionState;
import ca.ActionStateError;
import ca.AboutData;
import ca.ClockState;
import ca.DebugLog;
import ca.ItemValue;

import com.google.android.exoplayer2.drm.p_2;
import com.google.android.exoplayer2.drm.q_2;
import com.google.android.exoplayer2.source.hls.z_2;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.t_2;
import com.google.android.gms.common.u_2;
import com.google.android.gms.common.v_2;

import java.util.ArrayList;

import selsano.view.utils.extensions.DrawableExtensions;

import contextfix.ContextUtils;

/**
 * Parcelable creator shared by several parcelable types; the type is chosen by {@link #a}.
 */
public final class a_2 implements Parcelable.Creator {
	/**
	 * Set once in the constructor, so one instance always serves exactly one type. Values 0 to 28
	 * are listed cases in both switches, and every other value, including negative ones, selects
	 * the last type.
	 */
	public final int a;

	public a_2(int i) {
		this.a = i;
	}

	// Writes the object in safe-parcel form; field 5 is written inline as a long.
	public static void a(AboutData data, Parcel parcel, int flags) {
		// The start value from beginObject is passed back to finishObject after the last field.
		// The ids 2 to 6 written here are the ids case 14 of createFromParcel looks for, so a
		// change on one side needs the same change on the other.
		int start = ContextUtils.beginObject(20293, parcel);
		ContextUtils.writeString(parcel, 2, data.getKey());
		ContextUtils.writeParcelable(parcel, 3, data.getDataHolder(), flags);
		ContextUtils.writeParcelable(parcel, 4, data.getFileDescriptor(), flags);
		long longValue = data.getLongValue();
		// The header announces field 5 with a size of 8, matching the width of the long written
		// right after it, and case 14 reads that field back with readLong.
		ContextUtils.writeHeader(parcel, 5, 8);
		parcel.writeLong(longValue);
		ContextUtils.writeByteArray(parcel, 6, data.getBytes());
		ContextUtils.finishObject(start, parcel);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The same numbering must stay in step with newArray, or arrays would be built for a
		// different type than the objects.
		switch (this.a) {
		case 0:
			return new MediaBrowserCompat$MediaItem(parcel);
		case 1: {
			// The framework MediaDescription is read first and then converted. If its creator
			// gives null, this case returns null instead of an empty compat object.
			Parcelable.Creator creator = MediaDescription.CREATOR;
			Object created = creator.createFromParcel(parcel);
			if (created != null) {
				MediaDescription mediaDescription = (MediaDescription) created;
				String mediaId = b_2.g(mediaDescription);
				CharSequence title = b_2.i(mediaDescription);
				CharSequence subtitle = b_2.h(mediaDescription);
				CharSequence descriptionText = b_2.c(mediaDescription);
				Bitmap iconBitmap = b_2.e(mediaDescription);
				Uri iconUri = b_2.f(mediaDescription);
				Bundle extras = b_2.d(mediaDescription);
				// b_2.s runs only when the description has extras. With no extras the bundle stays
				// null, and the extras lookup for a URI is skipped.
				Bundle bundle = extras != null ? android.support.v4.media.session.b_2.s(extras) : null;
				// The media URI may travel inside the extras bundle.
				Uri uri = bundle != null ? (Uri) bundle.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
				if (uri != null) {
					// If the extras hold only the URI and the null-bundle flag (size exactly 2),
					// the bundle becomes null. For example, extras with those two keys plus one
					// more have size 3, so both markers are removed and the third key is kept.
					if (!bundle.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || bundle.size() != 2) {
						bundle.remove("android.support.v4.media.description.MEDIA_URI");
						bundle.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
					} else {
						bundle = null;
					}
				}
				// Only when the extras carried no URI is c_2.a asked with the description, so a
				// URI found in the extras always wins.
				if (uri == null) {
					uri = c_2.a(mediaDescription);
				}
				MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, bundle, uri);
				// The framework description that was read is kept in field i of the returned
				// object.
				mediaDescriptionCompat.i = mediaDescription;
				return mediaDescriptionCompat;
			}
			return null;
		}
		case 2:
			return new MediaMetadataCompat(parcel);
		case 3:
			// The int is read before the float, so the writer must put them in that order.
			return new RatingCompat(parcel.readInt(), parcel.readFloat());
		case 4:
			return new androidx.fragment.app.b_2(parcel);
		case 5:
			return new androidx.fragment.app.c_2(parcel);
		case 6: {
			i1_2 state = new i1_2();
			// The string comes before the int, and both are read without tags, so the order and
			// count must match the writer exactly.
			state.a = parcel.readString();
			state.b = parcel.readInt();
			return state;
		}
		case 7: {
			r1_2 state = new r1_2();
			state.e = null;
			state.f = new ArrayList();
			state.g = new ArrayList();
			// Fields a to h are read in fixed order with no tags. Swapping any two reads would
			// misread every later field.
			state.a = parcel.createStringArrayList();
			state.b = parcel.createStringArrayList();
			state.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
			state.d = parcel.readInt();
			state.e = parcel.readString();
			state.f = parcel.createStringArrayList();
			state.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
			state.h = parcel.createTypedArrayList(i1_2.CREATOR);
			return state;
		}
		case 8:
			return new w1_2(parcel);
		case 9: {
			// The result marks where this object's fields stop, and the loop reads header ints
			// until the parcel position reaches it.
			int end = DrawableExtensions.readObjectEnd(parcel);
			String value = null;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				// Casting to char keeps the low 16 bits of the header as the field id. For
				// example, a header of 0x00040002 gives id 2 and is read as the string.
				if ((char) readInt != 2) {
					// Unknown ids are skipped rather than rejected, so the reader copes with extra
					// fields it does not know.
					DrawableExtensions.skipField(readInt, parcel);
				} else {
					value = DrawableExtensions.readString(readInt, parcel);
				}
			}
			// After the loop the position is checked against the end, which catches a field that
			// read past the object's bounds.
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new ActionStateError(value);
		}
		case 10: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			String name = null;
			byte[] bytes = null;
			// A field missing from the parcel keeps its default, so the constructor gets null for
			// name and bytes and 0 for intValue.
			int intValue = 0;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 2) {
					if (fieldId != 3) {
						if (fieldId != 4) {
							DrawableExtensions.skipField(readInt, parcel);
						} else {
							intValue = DrawableExtensions.readInt(readInt, parcel);
						}
					} else {
						bytes = DrawableExtensions.readByteArray(readInt, parcel);
					}
				} else {
					name = DrawableExtensions.readString(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new ItemValue(name, bytes, intValue);
		}
		case 11: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			ItemValue[] items = null;
			boolean flag = false;
			// With no field 2 the long passed on is 0, and with no field 5 the flag is false.
			long longValue = 0;
			int intValue = 0;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 2) {
					if (fieldId != 3) {
						if (fieldId != 4) {
							if (fieldId != 5) {
								DrawableExtensions.skipField(readInt, parcel);
							} else {
								flag = DrawableExtensions.readBoolean(readInt, parcel);
							}
						} else {
							intValue = DrawableExtensions.readInt(readInt, parcel);
						}
					} else {
						// Field 3 holds an array of ItemValue, each one decoded through
						// ItemValue.CREATOR.
						items = (ItemValue[]) DrawableExtensions.readTypedArray(parcel, readInt, ItemValue.CREATOR);
					}
				} else {
					longValue = DrawableExtensions.readLong(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			// The constructor order differs from the id order: field 2's long goes first, then
			// field 3's items, field 4's int and field 5's flag.
			return new DebugLog(longValue, items, intValue, flag);
		}
		case 12: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			String value = null;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				if ((char) readInt != 2) {
					DrawableExtensions.skipField(readInt, parcel);
				} else {
					value = DrawableExtensions.readString(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new ClockState(value);
		}
		case 13: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			// Only ids 2 (the int) and 3 (the flag) are read. A parcel holding neither still
			// yields an object, with 0 and false.
			boolean flag = false;
			int intValue = 0;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 2) {
					if (fieldId != 3) {
						DrawableExtensions.skipField(readInt, parcel);
					} else {
						flag = DrawableExtensions.readBoolean(readInt, parcel);
					}
				} else {
					intValue = DrawableExtensions.readInt(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new ActionState(intValue, flag);
		}
		case 14: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			String key = null;
			byte[] bytes = null;
			ParcelFileDescriptor parcelFileDescriptor = null;
			DataHolder dataHolder = null;
			// Field ids 2 to 6 here match what the static writer a emits for the same type, with
			// field 5 as the long.
			long longValue = 0;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 2) {
					if (fieldId != 3) {
						if (fieldId != 4) {
							if (fieldId != 5) {
								if (fieldId != 6) {
									DrawableExtensions.skipField(readInt, parcel);
								} else {
									bytes = DrawableExtensions.readByteArray(readInt, parcel);
								}
							} else {
								longValue = DrawableExtensions.readLong(readInt, parcel);
							}
						} else {
							// Field 4 is a nested parcelable decoded with the ParcelFileDescriptor
							// creator, and field 3 with the DataHolder creator.
							parcelFileDescriptor = (ParcelFileDescriptor) DrawableExtensions.readParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
						}
					} else {
						dataHolder = (DataHolder) DrawableExtensions.readParcelable(parcel, readInt, DataHolder.CREATOR);
					}
				} else {
					key = DrawableExtensions.readString(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new AboutData(key, dataHolder, parcelFileDescriptor, longValue, bytes);
		}
		case 15:
			return new q_2(parcel);
		case 16:
			return new p_2(parcel);
		case 17:
			return new com.google.android.exoplayer2.source.hls.a0_2(parcel);
		case 18:
			return new z_2(parcel);
		case 19:
			return new com.google.android.flexbox.e_2(parcel);
		case 20: {
			com.google.android.flexbox.g_2 state = new com.google.android.flexbox.g_2();
			state.a = parcel.readInt();
			state.b = parcel.readInt();
			return state;
		}
		case 21: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			int first = 0;
			int second = 0;
			Bundle bundle = null;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				// Field ids in this type start at 1, unlike the earlier tagged types, which start
				// at 2.
				if (fieldId != 1) {
					if (fieldId != 2) {
						if (fieldId != 3) {
							DrawableExtensions.skipField(readInt, parcel);
						} else {
							bundle = DrawableExtensions.readBundle(readInt, parcel);
						}
					} else {
						second = DrawableExtensions.readInt(readInt, parcel);
					}
				} else {
					first = DrawableExtensions.readInt(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new com.google.android.gms.auth.api.signin.internal.a_2(first, second, bundle);
		}
		case 22: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			String name = null;
			GoogleSignInOptions googleSignInOptions = null;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 2) {
					// Only ids 2 and 5 are used. Ids 3 and 4, like any others, are skipped.
					if (fieldId != 5) {
						DrawableExtensions.skipField(readInt, parcel);
					} else {
						googleSignInOptions = (GoogleSignInOptions) DrawableExtensions.readParcelable(parcel, readInt, GoogleSignInOptions.CREATOR);
					}
				} else {
					name = DrawableExtensions.readString(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new SignInConfiguration(name, googleSignInOptions);
		}
		case 23: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			Bundle bundle = null;
			CursorWindow[] windows = null;
			int status = 0;
			int version = 0;
			String[] columns = null;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 1) {
					if (fieldId != 2) {
						if (fieldId != 3) {
							if (fieldId != 4) {
								// Id 1000 carries the version. It is checked only after ids 1 to
								// 4, but since ids are matched by value, the order of fields in
								// the parcel does not matter.
								if (fieldId != 1000) {
									DrawableExtensions.skipField(readInt, parcel);
								} else {
									version = DrawableExtensions.readInt(readInt, parcel);
								}
							} else {
								bundle = DrawableExtensions.readBundle(readInt, parcel);
							}
						} else {
							status = DrawableExtensions.readInt(readInt, parcel);
						}
					} else {
						windows = (CursorWindow[]) DrawableExtensions.readTypedArray(parcel, readInt, CursorWindow.CREATOR);
					}
				} else {
					columns = DrawableExtensions.readStringArray(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			DataHolder dataHolder = new DataHolder(version, columns, windows, status, bundle);
			// h() is called on the new holder before it is returned, so every holder from this
			// creator has had that call.
			dataHolder.h();
			return dataHolder;
		}
		case 24: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			int version = 0;
			int statusCode = 0;
			PendingIntent pendingIntent = null;
			String message = null;
			Integer code = null;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 1) {
					if (fieldId != 2) {
						if (fieldId != 3) {
							if (fieldId != 4) {
								if (fieldId != 5) {
									DrawableExtensions.skipField(readInt, parcel);
								} else {
									// A zero-sized field stands for a null Integer.
									int size = DrawableExtensions.readFieldSize(readInt, parcel);
									if (size == 0) {
										code = null;
									} else {
										// A non-zero size is checked against 4 bytes before the
										// int is read, so a field with the wrong width is not read
										// as an Integer.
										DrawableExtensions.checkFieldSize(parcel, size, 4);
										code = Integer.valueOf(parcel.readInt());
									}
								}
							} else {
								message = DrawableExtensions.readString(readInt, parcel);
							}
						} else {
							pendingIntent = (PendingIntent) DrawableExtensions.readParcelable(parcel, readInt, PendingIntent.CREATOR);
						}
					} else {
						statusCode = DrawableExtensions.readInt(readInt, parcel);
					}
				} else {
					version = DrawableExtensions.readInt(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new ConnectionResult(version, statusCode, pendingIntent, message, code);
		}
		case 25: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			boolean flag = false;
			int intValue = 0;
			String name = null;
			// The long defaults to -1, not 0, so an absent field 3 reaches the constructor as -1.
			long longValue = -1;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 1) {
					if (fieldId != 2) {
						if (fieldId != 3) {
							if (fieldId != 4) {
								DrawableExtensions.skipField(readInt, parcel);
							} else {
								flag = DrawableExtensions.readBoolean(readInt, parcel);
							}
						} else {
							longValue = DrawableExtensions.readLong(readInt, parcel);
						}
					} else {
						intValue = DrawableExtensions.readInt(readInt, parcel);
					}
				} else {
					name = DrawableExtensions.readString(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new com.google.android.gms.common.c_2(name, intValue, longValue, flag);
		}
		case 26: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			String name = null;
			IBinder binder = null;
			boolean firstFlag = false;
			boolean secondFlag = false;
			boolean thirdFlag = false;
			boolean fourthFlag = false;
			boolean fifthFlag = false;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				// A switch is used instead of nested ifs. Id 7 has no case, so it is skipped like
				// any unknown id, and id 8 maps to the fifth flag.
				switch ((char) readInt) {
				case 1:
					name = DrawableExtensions.readString(readInt, parcel);
					break;
				case 2:
					firstFlag = DrawableExtensions.readBoolean(readInt, parcel);
					break;
				case 3:
					secondFlag = DrawableExtensions.readBoolean(readInt, parcel);
					break;
				case 4:
					binder = DrawableExtensions.readBinder(readInt, parcel);
					break;
				case 5:
					thirdFlag = DrawableExtensions.readBoolean(readInt, parcel);
					break;
				case 6:
					fourthFlag = DrawableExtensions.readBoolean(readInt, parcel);
					break;
				case 8:
					fifthFlag = DrawableExtensions.readBoolean(readInt, parcel);
					break;
				default:
					DrawableExtensions.skipField(readInt, parcel);
					break;
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new t_2(name, firstFlag, secondFlag, binder, thirdFlag, fourthFlag, fifthFlag);
		}
		case 27: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			boolean flag = false;
			// As in case 25, a missing field 5 leaves the long at -1 while the ints stay 0.
			long longValue = -1;
			int firstInt = 0;
			int secondInt = 0;
			String name = null;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 1) {
					if (fieldId != 2) {
						if (fieldId != 3) {
							if (fieldId != 4) {
								if (fieldId != 5) {
									DrawableExtensions.skipField(readInt, parcel);
								} else {
									longValue = DrawableExtensions.readLong(readInt, parcel);
								}
							} else {
								secondInt = DrawableExtensions.readInt(readInt, parcel);
							}
						} else {
							firstInt = DrawableExtensions.readInt(readInt, parcel);
						}
					} else {
						name = DrawableExtensions.readString(readInt, parcel);
					}
				} else {
					flag = DrawableExtensions.readBoolean(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new u_2(flag, name, firstInt, secondInt, longValue);
		}
		case 28: {
			int end = DrawableExtensions.readObjectEnd(parcel);
			IBinder binder = null;
			String name = null;
			boolean firstFlag = false;
			boolean secondFlag = false;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 1) {
					if (fieldId != 2) {
						if (fieldId != 3) {
							if (fieldId != 4) {
								DrawableExtensions.skipField(readInt, parcel);
							} else {
								secondFlag = DrawableExtensions.readBoolean(readInt, parcel);
							}
						} else {
							firstFlag = DrawableExtensions.readBoolean(readInt, parcel);
						}
					} else {
						// Field 2 is read as a binder. Fields 3 and 4 are flags, passed to the
						// constructor in that order after the binder.
						binder = DrawableExtensions.readBinder(readInt, parcel);
					}
				} else {
					name = DrawableExtensions.readString(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new v_2(name, binder, firstFlag, secondFlag);
		}
		default: {
			// Reached for every value of a not listed above. Its ids are 1 to 4 and 6, and id 5 is
			// skipped.
			int end = DrawableExtensions.readObjectEnd(parcel);
			int intValue = 0;
			IBinder firstBinder = null;
			IBinder secondBinder = null;
			PendingIntent pendingIntent = null;
			String name = null;
			while (parcel.dataPosition() < end) {
				int readInt = parcel.readInt();
				char fieldId = (char) readInt;
				if (fieldId != 1) {
					if (fieldId != 2) {
						if (fieldId != 3) {
							if (fieldId != 4) {
								if (fieldId != 6) {
									DrawableExtensions.skipField(readInt, parcel);
								} else {
									name = DrawableExtensions.readString(readInt, parcel);
								}
							} else {
								pendingIntent = (PendingIntent) DrawableExtensions.readParcelable(parcel, readInt, PendingIntent.CREATOR);
							}
						} else {
							secondBinder = DrawableExtensions.readBinder(readInt, parcel);
						}
					} else {
						// Ids 2 and 3 are both binders, kept apart as the second and third
						// constructor arguments.
						firstBinder = DrawableExtensions.readBinder(readInt, parcel);
					}
				} else {
					intValue = DrawableExtensions.readInt(readInt, parcel);
				}
			}
			DrawableExtensions.ensureAtEnd(end, parcel);
			return new com.google.android.gms.internal.location.a0_2(intValue, firstBinder, secondBinder, pendingIntent, name);
		}
		}
	}

	@Override
	public final Object[] newArray(int i) {
		// Returns an array of length i for the type that createFromParcel builds for the same a,
		// with every slot null. Values outside 0 to 28 again give the last type.
		switch (this.a) {
		case 0:
			return new MediaBrowserCompat$MediaItem[i];
		case 1:
			return new MediaDescriptionCompat[i];
		case 2:
			return new MediaMetadataCompat[i];
		case 3:
			return new RatingCompat[i];
		case 4:
			return new androidx.fragment.app.b_2[i];
		case 5:
			return new androidx.fragment.app.c_2[i];
		case 6:
			return new i1_2[i];
		case 7:
			return new r1_2[i];
		case 8:
			return new w1_2[i];
		case 9:
			return new ActionStateError[i];
		case 10:
			return new ItemValue[i];
		case 11:
			return new DebugLog[i];
		case 12:
			return new ClockState[i];
		case 13:
			return new ActionState[i];
		case 14:
			return new AboutData[i];
		case 15:
			return new q_2[i];
		case 16:
			return new p_2[i];
		case 17:
			return new com.google.android.exoplayer2.source.hls.a0_2[i];
		case 18:
			return new z_2[i];
		case 19:
			return new com.google.android.flexbox.e_2[i];
		case 20:
			return new com.google.android.flexbox.g_2[i];
		case 21:
			return new com.google.android.gms.auth.api.signin.internal.a_2[i];
		case 22:
			return new SignInConfiguration[i];
		case 23:
			return new DataHolder[i];
		case 24:
			return new ConnectionResult[i];
		case 25:
			return new com.google.android.gms.common.c_2[i];
		case 26:
			return new t_2[i];
		case 27:
			return new u_2[i];
		case 28:
			return new v_2[i];
		default:
			return new com.google.android.gms.internal.location.a0_2[i];
		}
	}
}
