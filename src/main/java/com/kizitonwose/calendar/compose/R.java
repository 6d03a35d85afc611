package com.kizitonwose.calendar.compose;

public final class R {
}
