// Stand-in for Unity's UnityPlayer (Unity is the host engine).
package com.unity3d.player;

import android.app.Activity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UnityPlayer {

	public static Activity currentActivity;

	/** Each message as "gameObject/method/message". */
	public static final BlockingQueue<String> messages = new LinkedBlockingQueue<String>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		messages.add(gameObject + "/" + method + "/" + message);
	}
}
