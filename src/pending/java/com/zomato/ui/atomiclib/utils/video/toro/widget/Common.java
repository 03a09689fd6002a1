/*
 * Static helpers for a playback widget that order playables by player order and decide whether a
 * playable's player view is on screen. The visibility checks share one static Rect and Point as
 * scratch output for getGlobalVisibleRect, so overlapping calls from different threads would
 * overwrite each other's values.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.ztorohelper.PlayableView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public final class Common
{
	static Comparator<Playable> positionComparator = new Comparator<Playable>()
	{

		@Override
		public int compare(Playable o1, Playable o2)
		{
			return compareInts(o1.getPlayerOrder(), o2.getPlayerOrder());
		}

	};

	public static boolean isItemVisible(Playable playable)
	{
		// A playable that does not want to play is never visible, and a null playable skips this
		// check but then fails the ViewHolder test below.
		if(playable != null && !playable.wantsToPlay())
		{
			return false;
		}
		if(playable instanceof PlayableView)
		{
			return isViewVisible((PlayableView) playable);
		}
		tmpRect.setEmpty();
		tmpPoint.set(0, 0);
		boolean result = playable != null && playable instanceof RecyclerView.ViewHolder;
		if(result)
		{
			result = ((RecyclerView.ViewHolder) playable).itemView.getParent() != null;
		}
		if(result)
		{
			// A ToroWidget counts as visible once it is attached to a parent, even when none of
			// its view is on screen.
			result = playable.getPlayerView().getGlobalVisibleRect(tmpRect, tmpPoint) || playable instanceof ToroWidget;
		}
		return result;
	}

	private static boolean isViewVisible(PlayableView playableView)
	{
		tmpRect.setEmpty();
		tmpPoint.set(0, 0);
		return playableView.getPlayerView().getGlobalVisibleRect(tmpRect, tmpPoint);
	}

	static int compareInts(int lhs, int rhs)
	{
		// Comparing directly instead of subtracting avoids overflow: Integer.MIN_VALUE minus 1
		// would wrap around to a positive number.
		return lhs < rhs ? -1 : lhs == rhs ? 0 : 1;
	}

	static long maxOf(Long... t)
	{
		// An empty argument list throws NoSuchElementException, and a null element ends in
		// NullPointerException.
		return Collections.max(Arrays.asList(t));
	}


	private static final Rect tmpRect = new Rect();
	private static final Point tmpPoint = new Point();
}
