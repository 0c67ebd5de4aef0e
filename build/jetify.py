#!/usr/bin/env python3
"""Does Jetifier's job for the few old support-library classes that arouter-api and logger name: rewrites
those names to their androidx classes in the constant pool of each class file given (in place)."""
import re, struct, sys

MAP = {
    b"android/support/v4/app/ActivityCompat": b"androidx/core/app/ActivityCompat",
    b"android/support/v4/app/ActivityOptionsCompat": b"androidx/core/app/ActivityOptionsCompat",
    b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment",
}
NAME = re.compile(rb"android/support/(?:v4/app/\w+|annotation/(\w+))(?![\w/])")
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(match):
    if match.group(1):
        return b"androidx/annotation/" + match.group(1)
    return MAP.get(match.group(0), match.group(0))


def jetify(data):
    out, pos = [data[:10]], 10
    count = struct.unpack(">H", data[8:10])[0]
    index = 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = NAME.sub(rename, data[pos + 3:pos + 3 + length])
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


for path in sys.argv[1:]:
    with open(path, "rb") as f:
        data = f.read()
    if b"android/support/" in data:
        with open(path, "wb") as f:
            f.write(jetify(data))
