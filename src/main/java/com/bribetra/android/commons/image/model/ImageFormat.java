/*
 * Pairs JPEG and YUV with the Android JPEG and NV21 format codes, so equalsInt can match an
 * Android format int against the stored code.
 */
package com.bribetra.android.commons.image.model;

import com.bribetra.commons.EnumUtils;

public enum ImageFormat implements EnumUtils.IntComparable {

	JPEG(android.graphics.ImageFormat.JPEG),

	YUV(android.graphics.ImageFormat.NV21);




	private int androidImgFormat;

	ImageFormat(int androidImgFormat) {
		this.androidImgFormat = androidImgFormat;
	}

	@Override
	public boolean equalsInt(int i) {
		return i == androidImgFormat;
	}

}
