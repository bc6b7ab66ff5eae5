package com.example.guide.model.entity;

/**
 * One message the service sent; the message screen only needs to know the call succeeded, so no
 * field of it is read.
 */
public class SendMessage {
}
