package com.example.guide.model.entity;

/**
 * res_data of a CodeResult; nothing reads any field of it.
 */
public class CodeState {
}
