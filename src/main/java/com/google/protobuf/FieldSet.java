package com.google.protobuf;

import helpers.CastHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    public static final int DEFAULT_VALUE;
    public boolean isImmutable;
    public final q0_2 fields;

    static {
        DEFAULT_VALUE = 0;
        new FieldSet(0);
    }

    public FieldSet() {
        this.fields = new q0_2(16);
    }

    public FieldSet(int dummy) {
        this.fields = new q0_2(0);
        makeImmutable();
        makeImmutable();
    }

    public static void writeElement(q_2 output, Q0_2 type, int fieldNumber, Object value) throws IOException {
        if (type == Q0_2.GROUP) {
            a_2 message = (a_2) value;
            output.K0(fieldNumber, 3);
            message.f(output);
            output.K0(fieldNumber, 4);
        } else {
            output.K0(fieldNumber, type.s);
            switch (type.ordinal()) {
                case 0:
                    output.D0(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                    return;
                case 1:
                    output.B0(Float.floatToRawIntBits(((Float) value).floatValue()));
                    return;
                case 2:
                    output.O0(((Long) value).longValue());
                    return;
                case 3:
                    output.O0(((Long) value).longValue());
                    return;
                case 4:
                    output.F0(((Integer) value).intValue());
                    return;
                case 5:
                    output.D0(((Long) value).longValue());
                    return;
                case 6:
                    output.B0(((Integer) value).intValue());
                    return;
                case 7:
                    output.v0(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                    return;
                case 8:
                    if (!(value instanceof ByteString)) {
                        output.J0((String) value);
                        return;
                    }
                    break;
                case 9:
                    ((a_2) value).f(output);
                    return;
                case 10:
                    output.H0((a_2) value);
                    return;
                case 11:
                    if (!(value instanceof ByteString)) {
                        byte[] bytes = (byte[]) value;
                        output.x0(bytes.length, bytes);
                        return;
                    }
                    break;
                case 12:
                    output.M0(((Integer) value).intValue());
                    return;
                case 13:
                    output.F0(value instanceof G_2 ? ((G_2) value).a() : ((Integer) value).intValue());
                    return;
                case 14:
                    output.B0(((Integer) value).intValue());
                    return;
                case 15:
                    output.D0(((Long) value).longValue());
                    return;
                case 16:
                    int intValue = ((Integer) value).intValue();
                    output.M0(intValue >> 31 ^ intValue << 1);
                    return;
                case 17:
                    long longValue = ((Long) value).longValue();
                    output.O0(longValue >> 63 ^ longValue << 1);
                    return;
                default:
                    return;
            }
            // String and bytes values that are already held as ByteString
            output.z0((ByteString) value);
        }
    }

    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        for (int index = 0; index < this.fields.s.size(); index++) {
            Map.Entry entry = this.fields.c(index);
            if (entry.getValue() instanceof C_2) {
                C_2 nested = (C_2) entry.getValue();
                nested.p();
            }
        }
        q0_2 map = this.fields;
        if (!map.u) {
            if (map.s.size() > 0) {
                CastHelper.cast(map.c(0).getKey());
                throw null;
            }
            Iterator iterator = map.d().iterator();
            if (iterator.hasNext()) {
                CastHelper.cast(((Map.Entry) iterator.next()).getKey());
                throw null;
            }
        }
        if (!map.u) {
            map.t = map.t.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map.t);
            map.w = map.w.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map.w);
            map.u = true;
        }
        this.isImmutable = true;
    }

    @Override
    public final Object clone() {
        FieldSet copy = new FieldSet();
        q0_2 map = this.fields;
        if (map.s.size() > 0) {
            Map.Entry entry = map.c(0);
            CastHelper.cast(entry.getKey());
            entry.getValue();
            throw null;
        }
        Iterator iterator = map.d().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CastHelper.cast(entry.getKey());
            entry.getValue();
            throw null;
        }
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        FieldSet other = (FieldSet) obj;
        return this.fields.equals(other.fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
