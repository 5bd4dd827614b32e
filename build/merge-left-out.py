#!/usr/bin/env python3
# git merge driver for build/left-out.txt: a file stays left out only if both sides leave it out
# (lines either side removed are gone; lines either side added are kept).
import sys
base, ours, theirs = (set(l for l in open(p).read().split('\n') if l.strip()) for p in sys.argv[1:4])
res = (base & ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], 'w').write('\n'.join(sorted(res)) + '\n')
