/*
 * Holds a protobuf default instance, an info string and its object table. The constructor decodes
 * a flag word from the leading chars of the info string. The syntax and message-set queries then
 * read bits of that word.
 */
package com.solraren.android.sdk;

public final class MessageInfo implements MessageInfoProvider {

    public final com.google.protobuf.MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(com.google.protobuf.MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are stored at the start of info as chars of 13 bits each,
        // continued while a char is at or above 0xD800
        int position = 0;
        // An empty info string throws StringIndexOutOfBoundsException here. A first char below
        // 0xD800 is used whole as the flags.
        int firstChar = info.charAt(position++);
        if (firstChar < 0xD800) {
            this.flags = firstChar;
        } else {
            int result = firstChar & 0x1FFF;
            int shift = 13;
            char nextChar;
            while ((nextChar = info.charAt(position++)) >= 0xD800) {
                result |= (nextChar & 0x1FFF) << shift;
                shift += 13;
            }
            // For example, chars 0xE005 then 0x0003 give result 5, and the loop stops at 3. The
            // flags become 5 | (3 << 13) = 24581.
            this.flags = result | (nextChar << shift);
        }
    }

    @Override
    public int getSyntax() {
        // When bit 0 is set the syntax is 1; when it is clear the syntax is 2.
        return (flags & 0x1) == 0x1 ? 1 : 2;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (flags & 0x2) == 0x2;
    }

    @Override
    public com.google.protobuf.MessageLite getDefaultInstance() {
        return defaultInstance;
    }

    public String getInfo() {
        return info;
    }

    public Object[] getObjects() {
        return objects;
    }
}
