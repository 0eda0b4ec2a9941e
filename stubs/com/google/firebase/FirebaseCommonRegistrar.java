package com.google.firebase;

public class FirebaseCommonRegistrar {
}
