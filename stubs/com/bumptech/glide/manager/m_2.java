package com.bumptech.glide.manager;

/** Stand-in for the image library's connectivity listener type (renamed), kept by MessagingStateHolder kind 2. */
public final class m_2 {
}
