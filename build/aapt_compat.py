"""Makes AAR resources readable by Debian's aapt (aapt1, linking against the API 29 framework).

With a res/ folder: rewrites aapt2-only forms in place (<id>, <macro>) and drops the attributes
and items of framework APIs above 29. With --r and the generated R folder: gives each styleable
index that was dropped the index of its non-framework twin, so library code still finds it.
"""
import os
import re
import sys

LATER_ATTRS = ['lStar']


def fix_res(res):
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>', '', new, flags=re.S)
            for a in LATER_ATTRS:
                new = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', new)
                new = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', new)
                new = re.sub(r'\s+android:%s="[^"]*"' % a, '', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def fix_r(gen):
    for root, _, files in os.walk(gen):
        for f in files:
            if f != 'R.java':
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            for a in LATER_ATTRS:
                for m in re.finditer(r'public static final int (\w+)_%s\s*=\s*(\d+);' % a, text):
                    name = '%s_android_%s' % (m.group(1), a)
                    if name not in text:
                        text = text.replace(m.group(0), m.group(0) + '\n        public static final int %s=%s;' % (name, m.group(2)))
            open(path, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    if sys.argv[1] == '--r':
        fix_r(sys.argv[2])
    else:
        fix_res(sys.argv[1])
